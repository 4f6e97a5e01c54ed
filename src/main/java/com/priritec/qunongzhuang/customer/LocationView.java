/*
 * Text view that shows a place name with an arrow image on its right, and holds a listener and a
 * locating flag. Clicks go to a LocationClickListener built with this view, which can read the
 * listener through the static getLocationListener. setCompleteText shows the result, reapplies the
 * arrow and clears locating.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import unnamed.LocationClickListener;
import unnamed.OnLocationListener;

public class LocationView extends TextView {
	/** 是否正在定位 */
	public boolean locating;
	private Drawable arrowDrawable;
	private OnLocationListener locationListener;

	public LocationView(Context context) {
		// Delegates to the two-argument constructor so that initView also runs for views made in
		// code.
		this(context,null);
	}

	public LocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public static OnLocationListener getLocationListener(LocationView view) {
		return view.locationListener;
	}

	private void initView() {
		setOnClickListener(new LocationClickListener(this));
		if(arrowDrawable==null){
			arrowDrawable = getResources().getDrawable(
					R.drawable.quote_sourcemap_2);
		}
		setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
		Log.i("LocationView", "initView");
	}

	public OnLocationListener getmLocationListener() {
		return locationListener;
	}

	public void setCompleteText(String text) {
		setText(text);
		if(arrowDrawable==null){
			arrowDrawable = getResources().getDrawable(
					R.drawable.quote_sourcemap_2);
		}
		setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
		Log.i("LocationView", "setCompleteText");
		locating = false;
	}

	public void setmLocationListener(OnLocationListener locationListener) {
		this.locationListener = locationListener;
	}

}
