/*
 * Shows the voucher screen: the layout is set before the base class's onCreate, then the title is
 * set from a string resource and back is enabled. onViewsReady only calls the base.
 */
package com.priritec.qunongzhuang.pay;

import android.os.Bundle;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

public class UseVoucherActivity extends BaseActionActivity {

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.voucher_layout);

        super.onCreate(savedInstanceState);

        titleView.setText(getString(R.string.order_2_4_1));
        backEnabled = true;

    }
}
