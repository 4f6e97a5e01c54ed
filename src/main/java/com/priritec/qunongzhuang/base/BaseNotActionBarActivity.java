/*
 * Routes back-icon and action-button clicks from the global_header views like the other base
 * screens, with back finishing the activity by default. Its setContentView hands only the layout
 * resource to the platform, so the wrapper it assembles never reaches the window. No finish
 * receiver is registered here; this class adds only Umeng resume and pause reporting.
 */
package com.priritec.qunongzhuang.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;

import com.umeng.analytics.MobclickAgent;

public class BaseNotActionBarActivity extends Activity implements View.OnClickListener {

    protected TextView titleView;
    protected ImageView backIcon;
    protected Button actionButton;
    protected Toast toast;


    /**
     * Default back behaviour: close this screen. Subclasses override it to change that.
     */
    protected void onBackClick() {
        finish();
    }

    protected void onActionButtonClick() {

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
        // Ids other than back_btn and action_btn are ignored.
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

    // builds the header views, but shows only the given layout
    @Override
    public void setContentView(int layoutResID){
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View view = View.inflate(getApplicationContext(), layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // createHeaderView still assigns backIcon, titleView and actionButton, so those fields are
        // non-null after this call even though their views are not displayed.
        parentLayout.addView(createHeaderView());
        parentLayout.addView(view);
        // The platform inflates layoutResID again, so the view inflated above is a separate copy
        // from the one on screen.
        super.setContentView(layoutResID);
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
}
