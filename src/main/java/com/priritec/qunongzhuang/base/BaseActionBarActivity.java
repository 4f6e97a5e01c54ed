/*
 * Extends the support FragmentActivity with the same title_bar custom action bar. It adds a
 * two-button tab RadioGroup that stays hidden until enableTabGroup shows it and attaches a check
 * listener. onCreate looks up the tab, title, back, right and placeholder views, hides the
 * placeholder, installs the header, and then runs the initViews and onViewsReady hooks in that
 * order. Left-button clicks finish the activity while backEnabled is true, and right-button clicks
 * go to onRightButtonClick. The finish receiver lives from onCreate to onDestroy, and the global
 * layout listener is added in onStart rather than in onCreate.
 */
package com.priritec.qunongzhuang.base;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;

import unnamed.ActionBarFinishReceiver;
import unnamed.ActionBarLayoutListener;
import com.umeng.analytics.MobclickAgent;
import unnamed.TabCheckListener;

public class BaseActionBarActivity extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public TextView titleView;
    protected TextView backButton;
    public TextView rightButton;
    public boolean backEnabled;
    /**
     * Private, so only enableTabGroup can show it. Subclasses reach the tabs through firstRadio
     * and secondRadio.
     */
    private RadioGroup tabGroup;
    protected RadioGroup radioGroup;
    public RadioButton firstRadio,secondRadio;
    protected ActionBar actionBar;
    protected ImageLoader extras;
    private View placeholderView;
    /**
     * Guarded because placeholderView is only assigned in onCreate. A call made before that is
     * ignored instead of throwing.
     */
    public void setPlaceholderVisibility(int visibility){
        if(placeholderView != null){
            placeholderView.setVisibility(visibility);
        }
    }
    public void setFirstRadioText(String text){
        firstRadio.setText(text);
    }
    /**
     * The group's listener becomes a TabCheckListener built around this activity, replacing any
     * earlier one. The activity's own empty onCheckedChanged is not the one attached here.
     */
    public void enableTabGroup(){
        tabGroup.setVisibility(View.VISIBLE);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
    }
    public void setSecondRadioText(String text){
        secondRadio.setText(text);
    }
    public void setRightButtonText(int resId){
        rightButton.setText(resId);
    }
    protected void initViews(){
    }
    protected void onViewsReady(){
    }

    public void setRightButtonText(String text){
        rightButton.setText(text);
    }
    /**
     * Checking a RadioButton inside a group unchecks its sibling and fires the group's check
     * listener if one is set.
     */
    public void selectFirstRadio(){
        firstRadio.setChecked(true);
    }
    protected void onRightButtonClick() {

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
    public void onPageShown(){

    }

    public void onPageHidden(){

    }
    private void observeGlobalLayout() {
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ActionBarLayoutListener(this));
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_left:
                // Unlike BaseActionActivity, which goes through onBackPressed, this calls finish
                // directly, so any back-press override is bypassed.
                if(backEnabled){
                    finish();
                }
                break;
            case R.id.title_right:
                onRightButtonClick();
                break;
        }
    }

    protected void onPrepare(){}

    private BroadcastReceiver finishReceiver = new ActionBarFinishReceiver(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View employeeHeader = View.inflate(this, R.layout.title_bar, null);
        firstRadio = (RadioButton) employeeHeader.findViewById(R.id.tab_one);
        secondRadio = (RadioButton) employeeHeader.findViewById(R.id.tab_two);
        tabGroup = (RadioGroup) employeeHeader.findViewById(R.id.tab_group);
        titleView = (TextView) employeeHeader.findViewById(R.id.title_content);
        backButton = (TextView) employeeHeader.findViewById(R.id.title_left);
        rightButton = (TextView) employeeHeader.findViewById(R.id.title_right);
        placeholderView = employeeHeader.findViewById(R.id.placeholder);
        // Hidden from the start; setPlaceholderVisibility can show it again later.
        placeholderView.setVisibility(View.GONE);
        actionBar = getActionBar();

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Installed without layout params, so the action bar applies its default params to the
        // custom view.
        actionBar.setCustomView(employeeHeader);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        backEnabled = true;
        // initViews runs before onViewsReady, so a subclass can create views in the first hook and
        // use them in the second.
        initViews();
        onViewsReady();

        // closes this screen when "<package>.finish" is broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".finish");
        // Paired with unregisterReceiver in onDestroy; the receiver stays active while the
        // activity is stopped.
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
        // Reports the pause to both the Umeng analytics agent and the JPush client.
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        // Focus flags are set before super.onResume so they reflect the current backEnabled value
        // each time the screen returns.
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


    @Override
    public void setTitle(int resId){
        titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title){
        titleView.setText(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // By onStart, onCreate has assigned titleView, so the listener can attach to its view
        // tree.
        observeGlobalLayout();
    }
}
