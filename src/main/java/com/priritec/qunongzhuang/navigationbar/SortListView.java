/*
 * Acts as a single-choice menu list. A tapped row is stored as the selected position, marked in
 * the CategoryMenuAdapter and reported to the listener. Making the list visible marks the stored
 * position again.
 */
package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import unnamed.CategoryMenuAdapter;
import unnamed.OnViewIndexListener;

public class SortListView extends ListView implements AdapterView.OnItemClickListener {

	/**
	 * Starts at 0, not -1, so the first row is marked when the list is first shown, even before
	 * any tap.
	 */
	private int selectedPosition;
	private OnViewIndexListener sortSelectListener;

	public SortListView(Context context) {
		this(context, null);
	}

	public SortListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SortListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnItemClickListener(this);
	}

	/**
	 * The adapter must be a CategoryMenuAdapter, because it is cast without a check.
	 */
	private void restoreSelection(){
		// -1 is never stored by this class, so the check only skips when the field holds that
		// value.
		if(selectedPosition != -1){
			((CategoryMenuAdapter)this.getAdapter()).setSelectedPosition(selectedPosition);
		}
	}

	public OnViewIndexListener getOnSortSelectListener() {
		return sortSelectListener;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedPosition = position;
		((CategoryMenuAdapter)this.getAdapter()).setSelectedPosition(selectedPosition);
		if (sortSelectListener != null) {
			sortSelectListener.onViewSelected(this, position);
		}
	}

	public void setOnSortSelectListener(OnViewIndexListener sortSelectListener) {
		this.sortSelectListener = sortSelectListener;
	}

	@Override
	public void setVisibility(int visibility) {
		// Restoring before the view is shown lets the marked row appear together with the list.
		if(visibility == VISIBLE) restoreSelection();
		super.setVisibility(visibility);
	}
}
