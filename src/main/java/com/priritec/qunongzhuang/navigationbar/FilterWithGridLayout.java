/*
 * A title above a grid of labels that behaves as a single-choice group. A tapped cell's position
 * is stored in the adapter as the selected position, and getSelectPosition reads it back from
 * there. The adapter is created and owned here, so labels and selection go through setFilterArray
 * and setSelectPosition rather than through the grid.
 */
package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import unnamed.LabelButtonAdapter;

public class FilterWithGridLayout extends LinearLayout implements AdapterView.OnItemClickListener{

	private RadioGridView gridView;
	private TextView nameView;
	private LabelButtonAdapter gridAdapter;
	private AdapterView.OnItemClickListener itemClickListener;

	public FilterWithGridLayout(Context context) {
		this(context, null);
	}

	public FilterWithGridLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterWithGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.tab_menu_filter_single, this, true);
		nameView = (TextView) findViewById(R.id.tv_tab_menu_filter_name);
		gridView = (RadioGridView) findViewById(R.id.gv_tab_menu_filter_a);
		gridAdapter = new LabelButtonAdapter();
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);
	}

	public int getSelectPosition(){
		return gridAdapter.getSelectedPosition();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter holds the selection, so a tap only forwards the position to it. FilterLayout
		// later reads it back through getSelectPosition.
		setSelectPosition(position);
	}

	public void setFilterArray(String[] data){
		gridAdapter.setLabels(data);
	}

	/**
	 * Takes a string resource id, whereas the overload below takes literal text.
	 */
	public void setFilterName(int nameId){
		nameView.setText(nameId);
	}

	public void setFilterName(String name){
		nameView.setText(name);
	}

	public void setSelectPosition(int position){
		gridAdapter.setSelectedPosition(position);
	}

}
