/*
 * Binds the withdrawal records of WithDrawRecordActivity to list rows, reading the list through
 * getRecords on each call. Each row shows a fixed title with the creation time beneath it, and the
 * negated amount with a paid status beneath it. The second lines are shrunk and coloured by
 * TextSpanUtils.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.user.WithDrawRecordActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WithDrawRecordAdapter extends BaseAdapter {
    final WithDrawRecordActivity activity;

    public WithDrawRecordAdapter(WithDrawRecordActivity activity) {
        this.activity = activity;
    }

    private String formatTime(long timestamp) {
        // create_time is in seconds and is scaled to milliseconds. Cutting the text at its last
        // colon drops the seconds, leaving yyyy-MM-dd HH:mm in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(timestamp * 1000L));
        return time.substring(0, time.lastIndexOf(":"));
    }

    @Override
    public int getCount() {
        // There are zero rows unless ListUtils reports the record list as non-empty.
        return ListUtils.isNotEmpty(WithDrawRecordActivity.getRecords(activity)) ?
                WithDrawRecordActivity.getRecords(activity).size() : 0;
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
        ViewHolder viewHolder = null;
        // Only a newly inflated row gets a new ViewHolder; a recycled row reuses the one in its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_withdraw_record_list,
                    null);

            viewHolder = new ViewHolder(this);
            viewHolder.titleView = ((TextView) convertView.findViewById(R.id.account_record_title));
            viewHolder.moneyView = ((TextView) convertView.findViewById(R.id.account_record_money));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // setText clears a recycled row's old text before the appends add to it.
        viewHolder.titleView.setText("转出-余额转出");
        viewHolder.titleView.append("\n");
        String createTime = WithDrawRecordActivity.getRecords(activity).get(position).getCreate_time();
        CharSequence formatStringInDialog = TextSpanUtils.applyColorSpan(
                TextSpanUtils.resizeText(formatTime(Long.parseLong(createTime)),  0.75f),
                activity.getResources().getColor(R.color.zi3));
        viewHolder.titleView.append(formatStringInDialog);
        // Parsing as a float makes "10" display as -10.0; a non-numeric amount throws
        // NumberFormatException.
        viewHolder.moneyView.setText("-" + Float.parseFloat(WithDrawRecordActivity.getRecords(activity).get(position).getMoney()));
        viewHolder.moneyView.append("\n");
        String is_paid = WithDrawRecordActivity.getRecords(activity).get(position).getIs_paid();
        // "0" maps to under review, "1" maps to succeeded, and any other value maps to failed; a
        // null is_paid throws.
        is_paid = is_paid.equals("0") ? "申请审核中" :
                is_paid.equals("1") ? "转出成功" : "转出失败";
        formatStringInDialog = TextSpanUtils.applyColorSpan(
                TextSpanUtils.resizeText(is_paid, 0.75f),
                activity.getResources().getColor(R.color.zi3));
        viewHolder.moneyView.append(formatStringInDialog);
        return convertView;
    }
}
