/*
 * Shows the activity_my_evaluate layout, set before the base onCreate runs, and adds no behaviour
 * of its own in onCreate or onViewsReady.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

public class MyEvaluateActivity extends BaseActionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_evaluate);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }
}
