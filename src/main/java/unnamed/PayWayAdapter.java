/*
 * Shows payment methods as single-choice radio rows and tracks the chosen one in selectedIndex. A
 * tap on a row arrives through onItemClick when the caller registers this adapter as the item
 * click listener. A tap on the radio button itself arrives through PayWayClickListener. Both paths
 * store the position and refresh, so getView re-checks only that row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.PayWayEntry.PaymentlistEntity;

import java.util.ArrayList;

public class PayWayAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
    public ArrayList<PaymentlistEntity> payments;
    /**
     * Defaults to 0, so the first payment is selected until the user picks another; getSelectedId
     * reads the entry at this index and so needs a non-empty list.
     */
    int selectedIndex;

    public PayWayAdapter(ArrayList<PaymentlistEntity> paymentlist) {
        this.payments = paymentlist;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getSelectedId() {
        return payments.get(selectedIndex).getId();
    }

    @Override
    public int getCount() {
        if (payments != null && payments.size() > 0) {
            return payments.size();
        } else {
            return 0;
        }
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
        View view = View.inflate(parent.getContext(), R.layout.pay_way_item, null);
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
        radioButton.setChecked(selectedIndex == position);
        radioButton.setOnClickListener(new PayWayClickListener(this, position));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        notifyDataSetChanged();
    }
}
