/*
 * Callback for a single tapped day; CalendarAdapter implements it and DayClickListener calls it.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

public interface DaySelectListener {
	public void onDaySelected(CalendarDay day);
}
