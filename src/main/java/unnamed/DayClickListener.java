/*
 * Forwards a tap on a day cell to the month adapter's selectListener, looking the day up by its
 * index in that month's list at click time. Nothing happens if no listener is set.
 */
package unnamed;

import android.view.View;

class DayClickListener implements View.OnClickListener {
    final MonthAdapter adapter;
    final int dayIndex;

    DayClickListener(MonthAdapter adapter, int i) {
        this.adapter = adapter;
        this.dayIndex = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectListener != null) {
            adapter.selectListener.onDaySelected(adapter.days.get(dayIndex));
        }
    }
}
