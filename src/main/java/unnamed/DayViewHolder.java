/*
 * Holds one calendar day cell. The inflated root view itself is cast to TextView, so the day
 * layout's root must be a TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class DayViewHolder extends RecyclerViewHolder {

	TextView dayText;
	final CalendarAdapter adapter;
	public DayViewHolder(CalendarAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
		dayText = (TextView) v;
	}

}
