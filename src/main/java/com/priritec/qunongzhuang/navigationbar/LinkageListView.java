/*
 * Shows two side-by-side lists in which picking a category on the left fills the right list with
 * that category's children. leftCheckPosition and rightCheckPosition hold the committed choice.
 * They change only when a child is tapped or when a category without children is tapped, and the
 * listener is told only at those points. Tapping a category that has children only previews them.
 * Making the view visible reapplies the committed positions to the adapters, and a window focus
 * change scrolls both lists to them.
 */
package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import com.priritec.qunongzhuang.R;

import unnamed.CategoryMenuItem;
import unnamed.CategoryMenuAdapter;
import unnamed.OnLinkageSelectListener;
import unnamed.SubCategoryMenuItem;
import unnamed.SubCategoryMenuAdapter;

/**
 * 
 * 联动列表，从A到B
 */
public class LinkageListView extends LinearLayout implements AdapterView.OnItemClickListener {

	private static final String TAG = "LinkageListView";
	OnLinkageSelectListener listener;
	/**
	 * Replaced by setAdapter. The left adapter is built with this empty list and gets later lists
	 * through setCategories.
	 */
	ArrayList<CategoryMenuItem> leftItems = new ArrayList<CategoryMenuItem>();
	ArrayList<SubCategoryMenuItem> rightItems = new ArrayList<SubCategoryMenuItem>();
	/**
	 * -1 means nothing is committed. The setters below only store a value, which reaches the
	 * adapters on the next setVisibility(VISIBLE).
	 */
	int leftCheckPosition = -1;
	int rightCheckPosition = -1;

	ListView leftList;
	ListView rightList;

	CategoryMenuAdapter leftAdapter;
	SubCategoryMenuAdapter rightAdapter;

	public LinkageListView(Context context) {
		this(context, null);
	}

	public LinkageListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinkageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOrientation(HORIZONTAL);
		this.setWeightSum(2f);
		LayoutInflater.from(context).inflate(R.layout.tab_menu_container, this, true);
		// 选取两个列表
		leftList = (ListView) findViewById(R.id.tab_lv_a);
		rightList = (ListView) findViewById(R.id.tab_lv_b);

		leftAdapter = new CategoryMenuAdapter(leftItems);
		rightAdapter = new SubCategoryMenuAdapter(rightItems);

		leftList.setAdapter(leftAdapter);
		rightList.setAdapter(rightAdapter);

		leftList.setOnItemClickListener(this);
		rightList.setOnItemClickListener(this);
	}

	/**
	 * Reapplies the committed category and child to the adapters, and returns without change when
	 * no category is committed or the category list is empty. The child position is applied only
	 * when the committed category has children.
	 */
	private void checkRightItems() {
		// 选中defaultCheck
		if (leftCheckPosition == -1) {
			return;
		}
		if (leftItems == null || leftItems.size() <= 0) {
			return;
		}
		leftAdapter.setSelectedPosition(leftCheckPosition);
		rightAdapter.setSubItems(leftItems.get(leftCheckPosition).getChildren());
		if (rightAdapter.getSubItems() != null && rightAdapter.getSubItems().size() > 0) {
			rightAdapter.setSelectedPosition(rightCheckPosition);
		}
	}

	public void setRightTextColorSelectorEnable(boolean textColorSelectorEnable) {
		rightAdapter.setTextColorEnabled(textColorSelectorEnable);
	}

	public int getLeftCheckPosition() {
		return leftCheckPosition;
	}

	public OnLinkageSelectListener getListener() {
		return listener;
	}

	public int getRightCheckPosition() {
		return rightCheckPosition;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.tab_lv_a:
			// The field is replaced by the tapped category's children and handed to the right
			// adapter.
			rightItems = leftItems.get(position).getChildren();
			leftAdapter.setSelectedPosition(position);

			rightAdapter.setSubItems(rightItems);
			if (rightItems != null && rightItems.size() > 0) {
				// The committed child is shown only under its own category. Example: with category
				// 2 and child 4 committed, tapping category 2 marks child 4, while tapping
				// category 5 shows its children with none marked.
				rightAdapter.setSelectedPosition(leftCheckPosition == position ? rightCheckPosition : -1);
			} else {
				// A category without children is a final choice, so it is committed and reported
				// as a group selection.
				leftCheckPosition = position;
				if (listener != null) {
					listener.onGroupSelected(this, position);
				}
			}

			break;
		case R.id.tab_lv_b:
			rightAdapter.setSelectedPosition(position);
			// The parent comes from the left adapter, meaning the category last tapped, which
			// becomes committed together with the child.
			leftCheckPosition = leftAdapter.getSelectedPosition();
			rightCheckPosition = position;
			if (listener != null) {
				listener.onChildSelected(this, leftCheckPosition, rightCheckPosition);
			}
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Scrolls each list so the committed rows are in view whenever focus changes.
		leftList.setSelection(leftCheckPosition);
		rightList.setSelection(rightCheckPosition);
	}

	public void setAdapter(ArrayList<CategoryMenuItem> leftItems) {
		this.leftItems = leftItems;
		leftAdapter.setCategories(leftItems);
		leftAdapter.notifyDataSetChanged();
	}

	public void setBackground(int bg_a, int bg_b) {
		leftList.setBackgroundResource(bg_a);
		rightList.setBackgroundResource(bg_b);
	}

	public void setLeftCheckPosition(int leftCheckPosition) {
		this.leftCheckPosition = leftCheckPosition;
	}

	public void setLeftSelectColor(int selectedColor, int unselectedColor) {
		leftAdapter.setBgColors(selectedColor, unselectedColor);
	}

	public void setListener(OnLinkageSelectListener listener) {
		this.listener = listener;
	}

	public void setRightCheckPosition(int rightCheckPosition) {
		this.rightCheckPosition = rightCheckPosition;
	}

	public void setRightSelectColor(int selectedColor, int unselectedColor) {
		rightAdapter.setBgColors(selectedColor, unselectedColor);
	}

	public void setTextColorSelectorEnable(boolean textColorSelectorEnable) {
		leftAdapter.setTextColorEnabled(textColorSelectorEnable);
	}

	@Override
	public void setVisibility(int visibility) {
		// Dropping back to the committed choice here undoes a category that was tapped without
		// picking a child.
		if (visibility == VISIBLE) {
			checkRightItems();
		}
		super.setVisibility(visibility);
	}

}
