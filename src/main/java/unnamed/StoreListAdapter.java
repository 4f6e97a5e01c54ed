/*
 * Lists stores with a name, an address and a call button, and opens a detail screen when a row is
 * tapped. getView reuses convertView through a StoreViewHolder kept in the row's tag and attaches
 * a CallClickListener for dialing. onItemClick copies the tapped store's name, id, address and
 * grade into a MerchantBase and passes it under the "merchant" extra.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.NewStoreInfoEntry;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

import java.util.ArrayList;

public class StoreListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private ArrayList<NewStoreInfoEntry.StoreInfoItem> storeItems=new ArrayList<>();

    public StoreListAdapter(ArrayList<NewStoreInfoEntry.StoreInfoItem> storeItems) {
        this.storeItems=storeItems;
    }

    public ArrayList<NewStoreInfoEntry.StoreInfoItem> getStoreItems() {
        return storeItems;
    }

    public void setStoreItems(ArrayList<NewStoreInfoEntry.StoreInfoItem> storeItems) {
        // Clears the list held until now before taking the new one, so a caller still holding that
        // old list sees it emptied.
        this.storeItems.clear();
        this.storeItems=storeItems;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {        
        return ListUtils.isNotEmpty(storeItems)?storeItems.size():0;
    }

    @Override
    public Object getItem(int place) {
        return null;
    }

    @Override
    public long getItemId(int place) {
        return 0;
    }

    @Override
    public View getView(int place, View convertView, ViewGroup parent) {
        StoreViewHolder vh;
        // A row is inflated only when no view is offered for reuse; its looked-up views go into
        // the tag so later binds skip findViewById.
        if (convertView==null) {
            convertView = View.inflate(parent.getContext(),R.layout.storeitem,null);
            vh = new StoreViewHolder();
            vh.nameView = (TextView) convertView.findViewById(R.id.store_name);
            vh.addressView = (TextView) convertView.findViewById(R.id.store_address);
            vh.callButton = (ImageView) convertView.findViewById(R.id.call_button);
            convertView.setTag(vh);
        } else {
            vh = (StoreViewHolder) convertView.getTag();
        }
        NewStoreInfoEntry.StoreInfoItem item = storeItems.get(place);
        vh.nameView.setText(item.getName());
        vh.addressView.setText(item.getAddress());
        //拨打电话
        vh.callButton.setOnClickListener(new CallClickListener(this, item, parent));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(parent.getContext(), ManorDetailActivity.class);
        NewStoreInfoEntry.StoreInfoItem item = storeItems.get(position);
        MerchantBase base = new MerchantBase();
        base.setName(item.getName());
        base.setId(item.getId());
        base.setAddress(item.getAddress());
        // The item's grade is stored as the merchant's average point.
        base.setAvg_point(item.getGrade());
        intent.putExtra("merchant", base);
        parent.getContext().startActivity(intent);
    }
}
