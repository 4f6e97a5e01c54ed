/*
 * Lists payment methods as rows with a radio button and tracks one selected index. Tapping either
 * the row (onItemClick) or its radio button (PayMethodClickListener) writes selectedPosition and
 * redraws, so only the row at that index is checked. getSelectedId turns the index into the id of
 * the chosen method.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.OrderInfoEntry;
import com.priritec.qunongzhuang.pay.CartOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class PayMethodAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * Defaults to 0, so the first method counts as selected until the user picks another.
     */
    int selectedPosition;
    final CartOrderActivity activity;
    public List<OrderInfoEntry.IconPaylistEntity> payList = new ArrayList<>();

    public PayMethodAdapter(CartOrderActivity activity, List<OrderInfoEntry.IconPaylistEntity> payList) {
        this.activity = activity;
        this.payList = payList;
    }

    public String getSelectedId() {
        // The list must hold an entry at selectedPosition; an empty list makes this call fail.
        return this.payList.get(this.selectedPosition).getId();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setPayList(ArrayList<OrderInfoEntry.IconPaylistEntity> payList) {
        // selectedPosition is kept as it is, so it must still be in range for the new list.
        this.payList = payList;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows.
        return (this.payList == null || this.payList.size() <= 0) ? 0 : this.payList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so nothing carries
        // over between rows.
        View inflate = View.inflate(parent.getContext(), R.layout.pay_item_pop, null);
        RadioButton imageView = (RadioButton) inflate.findViewById(R.id.pop_pay_cencle);
        imageView.setChecked(this.selectedPosition == position);
        // Each radio button gets its own listener bound to its position.
        imageView.setOnClickListener(new PayMethodClickListener(this, position));
        return inflate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
