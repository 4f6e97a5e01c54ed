/*
 * Shows the account balance screen: it sets the activity_balance layout, titles the bar "账户余额",
 * labels the right button "转出记录", enables back navigation and binds the balance TextView when
 * views are ready.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActionActivity {

    //当前余额
    TextView balanceView;

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        balanceView = (TextView) findViewById(R.id.account_balance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance);
        super.onCreate(savedInstanceState);
        titleView.setText("账户余额");
        rightButton.setText("转出记录");
        backEnabled = true;
    }
}
