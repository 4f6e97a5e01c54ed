/*
 * A horizontal row that inflates a label and a check box and flips the box when the row is
 * clicked. Callers read and set the state through this wrapper rather than through the box itself.
 */
package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

public class FilterCheckLayout extends LinearLayout implements View.OnClickListener {

	CheckBox checkBox;

	TextView nameView;

	public FilterCheckLayout(Context context) {
		this(context, null);
	}

	public FilterCheckLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterCheckLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.tab_menu_filter_checkbox, this, true);
		nameView = (TextView) findViewById(R.id.tv_filter_name);
		checkBox = (CheckBox) findViewById(R.id.cb_filter_check);
		// Registering the row as its own click handler lets a tap anywhere on the row, not only on
		// the box, flip the state through onClick below.
		this.setOnClickListener(this);
	}

	public boolean getCheckState() {
		return checkBox.isChecked();
	}

	@Override
	public void onClick(View v) {
		// Inverts whatever state the box has now, so two clicks return it to where it started.
		checkBox.setChecked(!checkBox.isChecked());
	}

	public void setChecked(boolean c) {
		checkBox.setChecked(c);
	}

	public void setFilterName(String name) {
		nameView.setText(name);
	}

}
