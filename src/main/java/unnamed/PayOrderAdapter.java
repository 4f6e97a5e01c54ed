/*
 * List adapter for payment-way rows on PayOrderActivity that checks the radio button of the
 * selected row. getCount is fixed at 1, so only position 0 is requested, and getView inflates a
 * fresh row every call. setSelectedIndex and hideChoices redraw through notifyDataSetChanged;
 * setChoiceEnabled only changes the flag.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.pay.PayOrderActivity;

public class PayOrderAdapter extends BaseAdapter
{
    final PayOrderActivity activity;
    int selectedIndex;
    public boolean choiceEnabled;
    int headerViewType;
    int optionViewType;

    PayOrderAdapter(PayOrderActivity payorderactivity)
    {
        super();
        // -1 matches no position, so no radio is checked until setSelectedIndex runs.
        selectedIndex = -1;
        choiceEnabled = true;
        headerViewType = 0;
        optionViewType = 1;
        activity = payorderactivity;
    }

    public void hideChoices()
    {
        choiceEnabled = false;
        notifyDataSetChanged();
    }

    public void setChoiceEnabled(boolean flag)
    {
        choiceEnabled = flag;
    }

    public void setSelectedIndex(int i)
    {
        selectedIndex = i;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return 1;
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public int getItemViewType(int i)
    {
        int viewType;
        // Position 0, or any position while choices are off, gets type 0, later positions type 1;
        // getViewTypeCount returns 2 to cover both, though with one row only type 0 is used.
        if(!choiceEnabled || i <= 0)
        {
            viewType = headerViewType;
        } else
        {
            viewType = optionViewType;
        }
        return viewType;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        view = View.inflate(activity.getApplicationContext(), R.layout.item_pay_order_way, null);
        RadioButton radiobutton = (RadioButton)view.findViewById(R.id.payorder_way_check);
        boolean flag;
        if(selectedIndex == i)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        radiobutton.setChecked(flag);
        return view;
    }

    public int getViewTypeCount()
    {
        return 2;
    }
}
