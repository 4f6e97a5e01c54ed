/*
 * Shows the refund-detail layout with a fixed title and back navigation enabled; onViewsReady only
 * defers to the base class.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

public class RefundDetailActivity extends BaseActionActivity {

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_refund_detail);
        super.onCreate(savedInstanceState);
        titleView.setText("退款详情");
        backEnabled = true;

    }

}
