/*
 * Holds a month title row. CalendarAdapter writes the year and the one-based month into the
 * TextView with id title.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.TextView;

class TitleViewHolder extends RecyclerViewHolder {
	TextView titleText;

	final CalendarAdapter adapter;

	public TitleViewHolder(CalendarAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
		titleText = (TextView) v.findViewById(R.id.title);
	}

}
