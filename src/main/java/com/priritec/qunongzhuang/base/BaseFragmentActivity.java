/*
 * Sets up the same header-above-content arrangement as BaseActivity for support FragmentActivity
 * screens, with a back icon, a title and an action button but no right icon. setContentView wraps
 * the layout, builds the header and registers the finish receiver, which onDestroy unregisters.
 * Back clicks call onBackClick, which finishes by default, and action clicks call
 * onActionButtonClick. The title and action helpers depend on header fields that are set inside
 * setContentView.
 */
package com.priritec.qunongzhuang.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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

public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    protected TextView titleView;
    protected ImageView backIcon;
    protected Button actionButton;
    /**
     * Holds the most recent toast only, for cancelToast.
     */
    protected Toast toast;

    protected void onBackClick() {
        finish();
    }

    protected void onActionButtonClick() {

    }

    public void setTitleText(String title){
        titleView.setText(title);
    }

    public void showToast(int resId){
        toast = Toast.makeText(this,resId,Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showToast(String msg){
        toast = Toast.makeText(this,msg,Toast.LENGTH_SHORT);
        toast.show();
    }

    public void cancelToast(){
        if(toast != null){
            toast.cancel();
        }
    }

    public void setActionButtonText(int resId){
        // Shows the button as well as setting its text, so the caller needs no separate visibility
        // call.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(resId);
    }

    public void setActionButtonText(String text){
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(text);
    }

    private View createHeaderView(){
        View headerView = View.inflate(getApplicationContext(), R.layout.global_header,null);
        backIcon = (ImageView) headerView.findViewById(R.id.back_btn);
        backIcon.setOnClickListener(this);
        titleView = (TextView) headerView.findViewById(R.id.header_title);
        actionButton = (Button) headerView.findViewById(R.id.action_btn);
        actionButton.setOnClickListener(this);
        return headerView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Other view ids are ignored.
        switch (id){
            case R.id.back_btn:
                onBackClick();
                break;
            case R.id.action_btn:
                onActionButtonClick();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // wraps the given layout below the shared header and registers the finish receiver
    @Override
    public void setContentView(int layoutResID){
        // Has to precede setting content, since Android rejects window feature requests once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated without a parent, so the MATCH_PARENT params are applied explicitly.
        View view = View.inflate(getApplicationContext(), layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parentLayout.addView(createHeaderView());
        parentLayout.addView(view);
        // This is the View overload of setContentView, which is not overridden, so the call does
        // not come back here.
        setContentView(parentLayout);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + ".finish");
        // The receiver is registered here rather than in onCreate; onDestroy pairs it with
        // unregisterReceiver.
        registerReceiver(finishReceiver,intentFilter);
    }



    /**
     * Exists from construction, before setContentView registers it.
     */
    private BroadcastReceiver finishReceiver = new ActivityFinishReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reported to Umeng; paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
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

}
