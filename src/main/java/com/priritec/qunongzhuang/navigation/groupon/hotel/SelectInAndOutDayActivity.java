/*
 * Shows a vertical, scrolling calendar in a RecyclerView and hands range selection to a callback
 * tied to this activity. onCreate sets the layout before the base onCreate, and onViewsReady then
 * wires the list. CHECK_IN_KEY and CHECK_OUT_KEY are public key names for the check-in and
 * check-out values.
 */
package com.priritec.qunongzhuang.navigation.groupon.hotel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;

import unnamed.CalendarAdapter;
import unnamed.DateSelectCallbackImpl;

public class SelectInAndOutDayActivity extends BaseActionBarActivity {
	public static final String CHECK_IN_KEY = "check_in";
	public static final String CHECK_OUT_KEY = "check_out";

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		RecyclerView rv = (RecyclerView) this.findViewById(R.id.rv);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(1);// vertical
		rv.setLayoutManager(manager);
		CalendarAdapter adapter = new CalendarAdapter(this);
		// The range callback is given this activity, so a finished selection can act on it.
		adapter.setRangeListener(new DateSelectCallbackImpl(this));
		rv.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_select_in_and_out_day);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
