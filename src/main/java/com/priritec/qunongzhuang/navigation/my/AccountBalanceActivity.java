/*
 * Shows the account balance. The view starts with an empty amount, and AccountBalanceLoader
 * fetches the value on a new thread that is given this activity. The static accessors expose the
 * private callback, progress bar and balance view to code outside the class.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

import unnamed.AccountBalanceHandler;
import unnamed.AccountBalanceLoader;
import unnamed.MessageHandler;

/*******************************************************************************
 * <p/>
 * Description: 账户余额活动页面
 *     AccountBalanceActivity
 *******************************************************************************/
public class AccountBalanceActivity extends BaseActivity {
	private static final int LIMIT = 100;
	private ProgressBar progressBar;
	private TextView balanceView;
	private MessageHandler callback = new AccountBalanceHandler(this);

	public static MessageHandler getCallback(AccountBalanceActivity accountBalanceActivity) {
		return accountBalanceActivity.callback;
	}

	public static ProgressBar getProgressBar(AccountBalanceActivity accountBalanceActivity) {
		return accountBalanceActivity.progressBar;
	}

	public static TextView getBalanceView(AccountBalanceActivity accountBalanceActivity) {
		return accountBalanceActivity.balanceView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android accepts window features only when they are requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_account_balance);
		super.onCreate(savedInstanceState);

		setTitle(R.string.balance_title);

		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		balanceView = (TextView) findViewById(R.id.balance_text);
		// Fills the balance format string with an empty argument until a value is shown.
		balanceView.setText(getString(R.string.balance, ""));

		// Started only after progressBar and balanceView are assigned, so the static accessors
		// return those views and not null.
		new Thread(new AccountBalanceLoader(this)).start();
	}
}
