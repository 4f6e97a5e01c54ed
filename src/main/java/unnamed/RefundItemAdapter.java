/*
 * Shows the refund activity's coupons as checkable rows labelled with each password. A tap flips
 * that row's flag in the activity's checkedStates array, redraws the list and writes the summed
 * coupon_price of the checked coupons to the cash text. Rows and flags are matched by index, so
 * checkedStates and coupons must have the same length.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.user.RefundActivity;

public class RefundItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final RefundActivity activity;

    public RefundItemAdapter(RefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (activity.coupons != null && activity.coupons.size() > 0)
            return activity.coupons.size();
        return 0;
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
        // convertView is not reused; a row is inflated on each call.
        View view = View.inflate(parent.getContext(), android.R.layout.simple_list_item_multiple_choice, null);
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(android.R.id.text1);
        checkedTextView.setText("密码：" + activity.coupons.get(position).getPassword());
        checkedTextView.setCheckMarkDrawable(R.drawable.checked_mark);
        checkedTextView.setChecked(activity.checkedStates[position] == 1);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A flag of 1 means checked and 0 means unchecked.
        activity.checkedStates[position] = activity.checkedStates[position] == 1 ? 0 : 1;
        notifyDataSetChanged();
        // handle charge number.
        float charge = 0;
        // The total is rebuilt from all flags on each tap, e.g. checked prices "5" and "2.5" give
        // 7.5; a non-numeric price throws NumberFormatException.
        for (int i = 0; i < activity.checkedStates.length; i++) {
            charge = activity.checkedStates[i] == 1 ? charge + Float.parseFloat(activity.coupons.get(i).getCoupon_price()) : charge;
        }
        RefundActivity.getCashText(activity).setText("现金： " + (charge));
    }
}
