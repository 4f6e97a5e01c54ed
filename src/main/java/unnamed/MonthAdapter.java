/*
 * Renders one month as a seven-column grid of day cells, padded at the start by blank cells so
 * that day 1 falls under its weekday. Each real cell takes its colour and label from its
 * CalendarDay's DayType. It also gets a DayClickListener that sends the day to selectListener,
 * which CalendarAdapter sets to itself.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

import java.util.ArrayList;
import java.util.List;

class MonthAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
    final CalendarAdapter outer;
    /**
     * Calendar.DAY_OF_WEEK of the month's first day, from 1 for Sunday to 7 for Saturday.
     */
    int firstDayOffset;
    List<CalendarDay> days = new ArrayList<>();

    public MonthAdapter(CalendarAdapter adapter, MonthData month) {
        outer = adapter;
        firstDayOffset = month.getFirstWeekday();
        days = month.getDays();
    }

    @Override
    public int getItemCount() {
        // Example: a 30-day month whose first day is a Wednesday (4) needs 3 blank cells, giving
        // 30 + 4 - 1 = 33 items.
        return days.size() + firstDayOffset - 1;// 减去1是因为，第一天是1，它必定在星期几
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerViewHolder holder;
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calendar_day_layout,
                viewGroup, false);
        holder = new DayViewHolder(outer, v);
        return holder;
    }

    DaySelectListener selectListener;

    @Override
    public void onBindViewHolder(final RecyclerViewHolder viewHolder, final int position) {
        // Zero-based day index: with an offset of 4, position 3 gives index 0, which is shown as
        // 1.
        final int day = position - firstDayOffset + 1;
        DayViewHolder holder = (DayViewHolder) viewHolder;
        // Positions below the offset minus one are the blank lead-in cells, which get no day and
        // are disabled.
        if (position < firstDayOffset - 1) {
            holder.dayText.setEnabled(false);
            holder.dayText.setText("");
            holder.dayText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            CalendarDay calendarDay = days.get(day);
            holder.dayText.setText(calendarDay.isToday() ? "今天" : (day + 1) + ""); // 从0开始，则需要加一
            holder.dayText.setOnClickListener(new DayClickListener(this, day));

            switch (days.get(day).getDayType()) {
                case DURING:
                    holder.dayText.setBackgroundColor(Color.parseColor("#FBDCDA"));
                    holder.dayText.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case CHECK_IN:
                    String text = holder.dayText.getText().toString();
                    // The check-in and check-out labels are appended on a new line under the day
                    // label just set.
                    holder.dayText.setText(text + "\n" + "入住");
                    holder.dayText.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.dayText.setBackgroundColor(Color.parseColor("#FF7D71"));
                    break;
                case CHECK_OUT:
                    String text2 = holder.dayText.getText().toString();
                    holder.dayText.setText(text2 + "\n" + "离店");
                    holder.dayText.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.dayText.setBackgroundColor(Color.parseColor("#FF7D71"));
                    break;
                case NORMAL:
                    // Normal days are enabled only when compareWithToday() returns zero or more.
                    holder.dayText.setEnabled(days.get(day).compareWithToday() >= 0);
                    holder.dayText.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.dayText.setTextColor(Color.parseColor("#000000"));
                    break;
            }
        }
    }

    public void setSelectListener(DaySelectListener listener) {
        this.selectListener = listener;
    }
}
