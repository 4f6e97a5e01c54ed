/*
 * Called by CalendarAdapter once a valid stay is chosen, with check-in first and check-out second.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

public interface RangeSelectListener {
	public void onRangeSelected(CalendarDay day1, CalendarDay day2);
}
