/*
 * Lists the pay page's goods with name, price and quantity. It reads PayOrderActivity's goods list
 * afresh on every call, so the rows follow that list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.OrderGoods;
import com.priritec.qunongzhuang.pay.PayOrderActivity;

public class PayOrderGoodsAdapter extends BaseAdapter{
	final PayOrderActivity activity;
	public PayOrderGoodsAdapter(PayOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public int getCount() {
		// A null or empty list yields no rows.
		if (PayOrderActivity.getGoodsList(activity)==null||PayOrderActivity.getGoodsList(activity).size()<=0)
			return 0;
		return PayOrderActivity.getGoodsList(activity).size();
	}
	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values. Rows are bound by position directly from the
		// goods list.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so convertView is never reused.
		convertView=View.inflate(parent.getContext(), R.layout.item_hotel_goods_name_price, null);
		TextView nameView=(TextView)convertView.findViewById(R.id.item_hotel_goods_name);
		TextView priceView=(TextView)convertView.findViewById(R.id.item_hotel_goods_price);
		TextView numView=(TextView)convertView.findViewById(R.id.item_hotel_goods_num);
		// Each entry is cast to OrderGoods, so the list must hold only OrderGoods.
		nameView.setText(((OrderGoods)PayOrderActivity.getGoodsList(activity).get(position)).getName());
		// Concatenating with "" passes a string, so setText does not take the number as a resource
		// id.
		priceView.setText(""+((OrderGoods)PayOrderActivity.getGoodsList(activity).get(position)).getPrice());
		numView.setText(""+((OrderGoods)PayOrderActivity.getGoodsList(activity).get(position)).getNum());
		return convertView;
	}
	
}
