/*
 * Binds the activity's voucher list into rows showing amount, name, password, remaining days and
 * end date. End times are strings of epoch milliseconds. remainingDays turns each one into either
 * the invalid message or a day count, and getView compares that rendered text with the invalid
 * message to grey out expired rows. The money view's original background is saved as a
 * ConstantState tag when a row is first inflated. Active rows overwrite that background with a
 * solid colour, and expired rows need it restored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.SquareTextView;
import com.priritec.qunongzhuang.entry.VoucherEntry;
import com.priritec.qunongzhuang.navigation.user.MyVoucherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VoucherAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return MyVoucherActivity.getVouchers(activity) != null && MyVoucherActivity.getVouchers(activity).size() > 0
                ? MyVoucherActivity.getVouchers(activity).size() : 0;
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
        VoucherViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_voucher, null);
            holder = new VoucherViewHolder(this);
            holder.moneyView = (SquareTextView) convertView.findViewById(R.id.textview_big_money);
            // Captured once per inflated row, before any bind recolours it, so that later binds
            // can rebuild the layout's own background.
            Drawable moneyBackground = holder.moneyView.getBackground();
            holder.moneyView.setTag(R.id.textview_big_money,
                    moneyBackground != null ? moneyBackground.getConstantState() : null);
            holder.nameView = (TextView) convertView.findViewById(R.id.textview_name);
            holder.passwordView = (TextView) convertView.findViewById(R.id.textview_password);
            holder.descView = (TextView) convertView.findViewById(R.id.textview_desc);
            holder.remainingDaysView = (TextView) convertView.findViewById(R.id.textview_remaining_days);
            holder.endDateView = (TextView) convertView.findViewById(R.id.textview_end_time);
            convertView.setTag(holder);
        } else {
            holder = (VoucherViewHolder) convertView.getTag();
        }
        VoucherEntry.Voucher voucher = (VoucherEntry.Voucher) MyVoucherActivity.getVouchers(activity).get(position);
        holder.moneyView.setText(voucher.getMoney());
        holder.nameView.setText(voucher.getName());
        holder.passwordView.setText(voucher.getPassword());
        holder.remainingDaysView.setText(remainingDays(voucher.getEnd_time()));
        holder.endDateView.setText(formatEndDate(voucher.getEnd_time()));
        // Expiry is detected from the displayed text, so the invalid message must never match any
        // remaining-days text.
        if (TextUtils.equals(holder.remainingDaysView.getText(), activity.getString(R.string.this_voucher_is_invalid_now))) {
            holder.moneyView.setEnabled(false);
            Drawable.ConstantState moneyState = (Drawable.ConstantState) holder.moneyView.getTag(R.id.textview_big_money);
            // newDrawable gives this row a drawable of its own instead of sharing one instance
            // across rows.
            holder.moneyView.setBackgroundDrawable(moneyState != null
                    ? moneyState.newDrawable(activity.getResources()) : null);
            holder.nameView.setEnabled(false);
            holder.passwordView.setEnabled(false);
            holder.endDateView.setEnabled(false);
            holder.remainingDaysView.setEnabled(false);
        } else {
            holder.moneyView.setEnabled(true);
            // Active rows get the selected theme colour, replacing any drawable that an earlier
            // expired item restored.
            holder.moneyView.setBackgroundColor(activity.getResources()
                    .getColor(R.color.bg_main_theme_color_selected));
            holder.nameView.setEnabled(true);
            holder.passwordView.setEnabled(true);
            holder.endDateView.setEnabled(true);
            holder.remainingDaysView.setEnabled(true);
        }
        return convertView;
    }

    private String formatEndDate(String endTime) {
        // Uses the device's default time zone and locale; the valid-until label is put in front of
        // the date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String endTimeStr;
        endTimeStr = format.format(new Date(Long.parseLong(endTime)));
        return activity.getString(R.string.text_valid_until) + endTimeStr;
    }

    private String remainingDays(String endTime) {
        long days;
        String time;
        Long endTimeL = Long.parseLong(endTime);
        // An end time equal to the current time already counts as expired.
        if (endTimeL <= System.currentTimeMillis()) {
            time = activity.getString(R.string.this_voucher_is_invalid_now);
        } else {
            // Integer division truncates: 36 hours left gives 1 day, and anything under 24 hours
            // gives 0.
            days = (endTimeL - System.currentTimeMillis()) / 1000 / 60 / 60 / 24;
            // The day count fills the placeholder in the remaining-days string through
            // TextSpanUtils.
            time = TextSpanUtils.applyColorToPlaceholder(activity.getString(R.string.text_remaining_days),
                    days + "", 0).toString();
        }
        return time;
    }

    final MyVoucherActivity activity;

    public VoucherAdapter(MyVoucherActivity activity) {
        this.activity = activity;
    }
}
