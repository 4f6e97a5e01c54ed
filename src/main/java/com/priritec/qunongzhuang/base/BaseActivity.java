/*
 * Gives screens without an action bar a header row from the global_header layout, placed above the
 * screen's own layout by an overridden setContentView. The header supplies a back icon, a title,
 * an action button and a right icon. onClick sends back clicks to onBackClick, which finishes by
 * default, and sends both action-button and right-icon clicks to onActionClick. A finish receiver
 * is registered in onCreate and removed in onDestroy, and resume and pause are reported to the
 * Umeng agent. The header fields are null until setContentView runs, so setTitle and the action
 * helpers must be called after it.
 */
package com.priritec.qunongzhuang.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;

import unnamed.ActivityFinishReceiver;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity implements View.OnClickListener {
    public TextView titleView;
    protected ImageView rightIcon;
    protected ImageView backIcon;
    protected Button actionButton;
    /**
     * Keeps only the latest toast, so cancelToast affects that one alone.
     */
    protected Toast toast;

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    protected void onBackClick() {
        finish();
    }

    protected void onActionClick() {

    }

    private BroadcastReceiver finishReceiver = new ActivityFinishReceiver(this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_btn:
                onBackClick();
                break;
            case R.id.action_btn:
                onActionClick();
                break;
            // The right icon shares the action hook, so a subclass cannot tell it apart from the
            // action button through onActionClick.
            case R.id.right_icon:
            onActionClick();
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // closes this screen when "<package>.finish" is broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".finish");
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
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // wraps the given layout below the shared header
    @Override
    public void setContentView(int layoutResID){
        // Must come before any content is set, because Android throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with the application context and no parent, which is why the layout params are
        // set by hand below.
        View view = View.inflate(getApplicationContext(), layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The header is added first so it sits at the top of the vertical layout, with the
        // screen's layout filling the rest.
        parentLayout.addView(createHeaderView());
        parentLayout.addView(view);
        // Calls the View overload, which this class does not override, so the wrapping happens
        // only once.
        setContentView(parentLayout);
    }
    public void setRightIconResource(int resId) {
        // The icon is made visible before its image is set, so one call both shows it and sets the
        // image.
        showRightIcon();
        rightIcon.setImageResource(resId);
    }
    public void showRightIcon() {
        rightIcon.setVisibility(View.VISIBLE);
    }
    private View createHeaderView() {
        View headerView = View.inflate(getApplicationContext(), R.layout.global_header, null);
        backIcon = (ImageView) headerView.findViewById(R.id.back_btn);
        backIcon.setOnClickListener(this);
        titleView = (TextView) headerView.findViewById(R.id.header_title);
        actionButton = (Button) headerView.findViewById(R.id.action_btn);
        actionButton.setOnClickListener(this);
        rightIcon= (ImageView) headerView.findViewById(R.id.right_icon);
        rightIcon.setOnClickListener(this);
        return headerView;
    }

    public void setActionButtonText(String text) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(text);
    }

    public void setActionButtonText(int resId) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(resId);
    }
    /**
     * Hides both header actions; a later setActionButtonText or showRightIcon call makes them
     * visible again.
     */
    public void hideActions() {
        actionButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
    }
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
    public void showToast(int resId) {
        toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(String msg) {
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
