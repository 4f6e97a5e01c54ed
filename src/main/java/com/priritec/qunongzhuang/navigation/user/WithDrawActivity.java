/*
 * Withdraws account balance to a bank card. onCreate reads the balance and phone from the intent
 * and shows the form body only when the balance is positive. The verify-code button requests an
 * SMS for that phone. confirm builds a withdrawal URL from five fields and sends it. All requests
 * share WithDrawHandler, which is given this activity. onWithdrawSuccess subtracts the entered
 * amount from the local balance, redraws it and clears the amount and code fields. The right title
 * button opens WithDrawRecordActivity.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.VerifyCodeButton;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.entry.VerifyCodeResult;

import unnamed.ApiUrls;
import unnamed.WithDrawHandler;
import unnamed.JsonRequestHelper;
import unnamed.LoginApi;
import unnamed.TextSpanUtils;

public class WithDrawActivity extends BaseActionActivity {
    private TextView balanceText;
    private EditText bankNameEdit;
    private EditText bankCardEdit;
    private EditText accountNameEdit;
    private EditText amountEdit;
    /**
     * Local copy of the balance from the intent; it is lowered on each onWithdrawSuccess call and
     * never refetched here.
     */
    private float balance;
    /**
     * Passed together with SMS_TYPE_CONFIRM to requestWithCache when the code is requested.
     */
    public static final int SMS_TYPE_WITHDRAW = 2;
    public static final int SMS_TYPE_CONFIRM = 3;
    private String phone;
    private EditText smsCodeEdit;
    private Handler handler = new WithDrawHandler(this);

    public static void onWithdrawSuccess(WithDrawActivity activity) {
        activity.observeGlobalLayout();
    }

    /**
     * Reads amountEdit, so the subtraction must happen before the field is cleared below. Example:
     * balance 100.0 minus "30" gives 70.0, and a result of 0 or less hides the form. A non-numeric
     * amount makes parseFloat throw.
     */
    private void observeGlobalLayout() {
        balance -= Float.parseFloat(amountEdit.getText().toString());
        // setText followed by append rebuilds the label from the title string plus the colored
        // amount, instead of adding to the old text.
        balanceText.setText(getString(R.string.my_balance_title));
        balanceText.append(TextSpanUtils.applyColor(getString(R.string
                .rmb_unit, balance + ""), getResources().getColor(R.color.dark_orange)));

        findViewById(R.id.body_layout).setVisibility(balance > 0 ? View.VISIBLE : View
                .GONE);
        // Only the code and amount are cleared; the bank name, card and holder fields keep their
        // values.
        smsCodeEdit.setText("");
        amountEdit.setText("");
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        balanceText = (TextView) findViewById(R.id.balance_text);
        bankNameEdit = (EditText) findViewById(R.id.bank_name_edittext);
        bankCardEdit = (EditText) findViewById(R.id.bank_card_edittext);
        accountNameEdit = (EditText) findViewById(R.id.account_name_edittext);
        amountEdit = (EditText) findViewById(R.id.amount_edittext);
        smsCodeEdit = (EditText) findViewById(R.id.sms_code_edittext);
        findViewById(R.id.request_verify_code_button).setOnClickListener(this);

    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        startActivity(new Intent(this, WithDrawRecordActivity.class));
    }

    public void confirm(View view) {
        // Fields are checked in the order bank name, card, holder, amount, code. The first empty
        // one shows its own toast, and nothing is sent.
        if (!TextUtils.isEmpty(bankNameEdit.getText())) {
            // Each value is percent-encoded with Uri.encode, so spaces or ampersands in a field
            // cannot split the query.
            String withdrawUrl = ApiUrls.BASE_URL + "/sjmapi_app/index.php?ctl=uc_money&act=withdraw_done&bank_name="
                    + Uri.encode(bankNameEdit.getText().toString());
            if (!TextUtils.isEmpty(bankCardEdit.getText())) {
                withdrawUrl += ("&bank_account=" + Uri.encode(bankCardEdit.getText().toString()));
                if (!TextUtils.isEmpty(accountNameEdit.getText())) {
                    withdrawUrl += ("&bank_user=" + Uri.encode(accountNameEdit.getText().toString()));
                    if (!TextUtils.isEmpty(amountEdit.getText())) {
                        withdrawUrl += ("&money=" + Uri.encode(amountEdit.getText().toString()));
                        if (!TextUtils.isEmpty(smsCodeEdit.getText())) {
                            withdrawUrl += ("&sms_verify=" + Uri.encode(smsCodeEdit.getText().toString()));
                            // Reached only when all five fields are non-empty.
                            JsonRequestHelper.requestWithFlag(ResultInfo.class,
                                    withdrawUrl, handler, true);
                        } else {
                            Toast.makeText(this.getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.getApplicationContext(), "请输入转账金额", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "请输入开卡人姓名", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.getApplicationContext(), "请输入银行卡号", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.getApplicationContext(), "请输入开卡银行名称", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.request_verify_code_button:
                ((VerifyCodeButton) v).startCountDown();
                JsonRequestHelper.requestWithCache(VerifyCodeResult.class, LoginApi.buildVerifyPhoneUrl(phone, true),
                        SMS_TYPE_WITHDRAW, SMS_TYPE_CONFIRM, handler, true);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText("账户余额");
        rightButton.setText("转出记录");
        // A missing extra gives 0, which hides the form below.
        balance = getIntent().getFloatExtra("balance", 0);
        phone = getIntent().getStringExtra("phone");
        findViewById(R.id.body_layout).setVisibility(balance > 0 ? View.VISIBLE : View
                .GONE);
        // Appends to whatever text the balance view already holds; unlike observeGlobalLayout,
        // this does not reset it first.
        balanceText.append(TextSpanUtils.applyColor(getString(R.string
                .rmb_unit, balance + ""), getResources().getColor(R.color.dark_orange)));
    }
}
