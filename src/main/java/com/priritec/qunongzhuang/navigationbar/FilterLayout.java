/*
 * Stacks one titled single-choice grid per option item above reset and confirm buttons, and keeps
 * a committed copy of each grid's selected position. setFilterContent builds the grids and fills
 * that copy with -1. Confirm copies each grid's live position into it and hands it to the finish
 * listener. Reset sets every entry to -1 and pushes that to the grids without notifying anyone.
 * Making the view visible pushes the committed copy back into the grids, which discards taps made
 * since the last confirm or reset.
 */
package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.priritec.qunongzhuang.R;

import unnamed.DensityUtil;
import unnamed.LabelButtonAdapter;
import unnamed.OnIdsChangedListener;
import unnamed.OptionItem;

public class FilterLayout extends LinearLayout implements android.view.View.OnClickListener {

	private FilterCheckLayout checkLayoutA, checkLayoutB;
	private TextView resetButton, confirmButton;
	/**
	 * Committed selection per grid, index-aligned with filterLayouts; -1 means nothing is chosen
	 * in that grid.
	 */
	private int selectedPositions[];

	private FilterWithGridLayout filterLayouts[];
	private List<OptionItem> filterItems;

	private RadioGridView gridA, gridB;
	LabelButtonAdapter firstAdapter, secondAdapter;
	private String[] filterNames;

	private OnIdsChangedListener finishListener;

	private TextView titleView;

	public FilterLayout(Context context) {
		this(context, null);
	}

	public FilterLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FilterLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.tab_menu_filter, this, true);

		resetButton = (TextView) findViewById(R.id.tv_tab_menu_filter_reset);
		confirmButton = (TextView) findViewById(R.id.tv_tab_menu_filter_confirm);
		resetButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private void buildFilterLayouts() {
		// A null list gives zero grids and a zero-length state array, so every later loop does
		// nothing. setFilterContent must run before setVisibility(VISIBLE) or a reset click, since
		// both read these arrays. The grids of an earlier call are removed first.
		for (int i = 0; filterLayouts != null && i < filterLayouts.length; i++) {
			removeView(filterLayouts[i]);
		}
		filterLayouts = new FilterWithGridLayout[filterItems != null ? filterItems.size() : 0];
		selectedPositions = new int[filterLayouts.length];
		for (int i = 0; i < filterLayouts.length; i++) {
			FilterWithGridLayout layout = new FilterWithGridLayout(getContext());
			layout.setFilterName(filterItems.get(i).getTitle());
			layout.setFilterArray(filterItems.get(i).getValues());
			layout.setPadding(DensityUtil.dip2px(getContext(), 8), 0,
					DensityUtil.dip2px(getContext(), 8), 0);
			layout.setOrientation(LinearLayout.VERTICAL);
			// Inserting at index i keeps the grids in list order and ahead of the content inflated
			// in the constructor.
			addView(layout, i);
			filterLayouts[i] = layout;
			selectedPositions[i] = -1;
		}
	}

	/**
	 * Overwrites each grid's live choice with the committed one, e.g. a grid tapped to position 3
	 * without confirming goes back to its last committed value or to -1.
	 */
	private void restoreSelections() {
		for (int i = 0; i < filterLayouts.length; i++) {
			filterLayouts[i].setSelectPosition(selectedPositions[i]);
		}
	}

	/**
	 * Copies each grid's live position into the committed array, then passes that same array, not
	 * a copy, to the listener.
	 */
	private void saveSelections() {
		for (int i = 0; i < filterLayouts.length; i++) {
			selectedPositions[i] = filterLayouts[i].getSelectPosition();
		}
		if (finishListener != null) {
			finishListener.onIdsChanged(selectedPositions);
		}
	}

	/**
	 * Returns the live array, so a later confirm or reset also changes what an earlier caller or
	 * the listener holds.
	 */
	public int[] getState() {
		return selectedPositions;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_tab_menu_filter_confirm:
			saveSelections();
			break;
		case R.id.tv_tab_menu_filter_reset:
			// Reset clears the committed values as well as the grids, so showing the panel again
			// keeps them cleared.
			for (int i = 0; i < selectedPositions.length; i++) {
				selectedPositions[i] = -1;
			}
			restoreSelections();
			break;
		}

	}

	// 设置数据
	public void setFilterContent(List<OptionItem> filterItems) {
		this.filterItems = filterItems;
		buildFilterLayouts();
	}

	public void setFinishListener(OnIdsChangedListener listener) {
		finishListener = listener;
	}

	@Override
	public void setVisibility(int visibility) {
		// Restoring before the view is shown means the user always reopens the panel with the last
		// committed choice.
		if (visibility == View.VISIBLE) {
			restoreSelections();
		}
		super.setVisibility(visibility);
	}
}
