/*
 * Backs a list of a hotel order's goods, each row showing name, formatted price and quantity.
 * PayHotelOrderHandler replaces the whole list through setGoods after the detail request succeeds,
 * which also refreshes the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.HotelOrderDetail.OrderGoods;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderGoodsAdapter extends BaseAdapter{
	final PayHotelOrderActivity activity;
	/**
	 * Starts empty so getCount returns 0 before any detail has loaded.
	 */
	private List<OrderGoods> goods=new ArrayList<OrderGoods>();
	public HotelOrderGoodsAdapter(PayHotelOrderActivity activity){
		super();
		this.activity=activity;
	}
	public List<OrderGoods> getGoods(){
		return goods;
	}
	public void setGoods(List<OrderGoods> goods){
		// Without this notify call the list view would keep drawing the old rows after the list is
		// swapped.
		this.goods=goods;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null or empty list yields 0 rows, so getView is not reached with an index into a
		// missing list.
		if (goods==null||goods.size()<=0)
			return 0;
		return goods.size();
	}
	@Override
	public Object getItem(int position) {
		// Rows are built straight from the goods list in getView, so neither item lookup nor item
		// ids are used here.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call instead of reusing convertView, so each row's three
		// views are looked up anew.
		convertView=View.inflate(parent.getContext(), R.layout.item_hotel_goods_name_price, null);
		TextView nameView=(TextView)convertView.findViewById(R.id.item_hotel_goods_name);
		TextView priceView=(TextView)convertView.findViewById(R.id.item_hotel_goods_price);
		TextView numView=(TextView)convertView.findViewById(R.id.item_hotel_goods_num);
		nameView.setText(goods.get(position).getName());
		priceView.setText(goods.get(position).getPrice_format());
		numView.setText(goods.get(position).getNum());
		return convertView;
	}
	
}
