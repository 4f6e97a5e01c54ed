/*
 * Gives screens an action bar whose custom view is inflated from the title_bar layout. That view
 * holds a title, a left back button, a right button, a search box and a placeholder. onCreate
 * wires both buttons to onClick, which routes them to the overridable onBackClick and
 * onRightButtonClick hooks, and then calls onViewsReady so subclasses can act once the header
 * fields are set. Each instance registers a finish receiver in onCreate and unregisters it in
 * onDestroy, and it reports resume and pause to the Umeng analytics agent. The last shown toast is
 * kept in one field so it can be cancelled.
 */
package com.priritec.qunongzhuang.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.SearchEditText;

import unnamed.ActivityFinishReceiver;
import unnamed.LayoutCenterListener;
import com.umeng.analytics.MobclickAgent;

public class BaseActionActivity extends Activity implements View.OnClickListener {
	public TextView titleView;
	public TextView backButton;
	public TextView rightButton;
	/**
	 * Set to true in onCreate before onViewsReady runs. When false, back clicks do nothing, and
	 * the back button loses focusability on the next onResume.
	 */
	public boolean backEnabled;
	public SearchEditText searchEditText;
	protected RadioGroup radioGroup;
	protected RadioButton firstRadio,secondRadio;
	protected ActionBar actionBar;
	/**
	 * Holds only the toast from the latest showToast call, so cancelToast can reach that one and
	 * no earlier ones.
	 */
	protected Toast toast;
	protected View placeholderView;
	
	@Override
	public void onClick(View v) {
		// Ids other than title_left and title_right fall through the switch with no action.
		int id = v.getId();
		switch (id) {
		case R.id.title_left:
			onBackClick();
			break;
		case R.id.title_right:
			onRightButtonClick();
			break;
		}
	}
	
	private void observeGlobalLayout() {
		titleView.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutCenterListener(this));
	}

	protected void onViewsReady(){

	}

	public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

	/**
	 * GONE also frees the placeholder's space, so the search box takes its place in the bar.
	 */
	public void showSearchBar(){
		searchEditText.setVisibility(View.VISIBLE);
		placeholderView.setVisibility(View.GONE);
	}

    protected void onRightButtonClick() {

    }

	protected void onPrepare(){}

    /**
     * Calls the platform back handling only while backEnabled is true. Otherwise the click is
     * ignored.
     */
    protected void onBackClick() {
        if(backEnabled){
            onBackPressed();
        }
    }

    /**
     * Built when the activity is constructed, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver finishReceiver = new ActivityFinishReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View employeeHeader = View.inflate(this, R.layout.title_bar, null);
        titleView = (TextView) employeeHeader.findViewById(R.id.title_content);
        backButton = (TextView) employeeHeader.findViewById(R.id.title_left);
        rightButton = (TextView) employeeHeader.findViewById(R.id.title_right);
        searchEditText = (SearchEditText) employeeHeader.findViewById(R.id.search_box);
        placeholderView = employeeHeader.findViewById(R.id.placeholder);
        // getActionBar returns null when the window's theme has no action bar, so the calls below
        // require a theme that provides one.
        actionBar = getActionBar();

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // MATCH_PARENT width makes the custom header span the whole bar.
        actionBar.setCustomView(employeeHeader,new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        backEnabled = true;
        observeGlobalLayout();
        onViewsReady();

        // closes this screen when "<package>.finish" is broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".finish");
        // Paired with unregisterReceiver in onDestroy, so the receiver stays registered while the
        // screen is in the background too.
        registerReceiver(finishReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Focusability is recomputed on every resume, so a change to backEnabled shows up the next
        // time the screen comes to the front.
        if (backEnabled) {
            backButton.setFocusable(true);
            backButton.setFocusableInTouchMode(true);
        } else {
            backButton.setFocusable(false);
            backButton.setFocusableInTouchMode(false);
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void showToast(int resId){
        // Replaces the stored toast without cancelling the one shown before it.
        toast = Toast.makeText(this,resId,Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(String msg){
        toast = Toast.makeText(this,msg,Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void setTitle(int resId){
        titleView.setText(resId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }
}
