/*
 * Holds one month row whose root view is itself a RecyclerView. CalendarAdapter gives it a layout
 * and a MonthAdapter on each bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MonthViewHolder extends RecyclerViewHolder {

	RecyclerView monthRecycler;
	final CalendarAdapter adapter;
	public MonthViewHolder(CalendarAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
	    monthRecycler = (RecyclerView) v;
	}

}
