/*
 * Each override here only calls the base class. Unlike the neighbouring screens, onCreate sets no
 * content view before super.onCreate.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.view.View;

import com.priritec.qunongzhuang.base.BaseActionActivity;

public class RefundGoodsActivity extends BaseActionActivity {
    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
