/*
 * Shows the user's name and masked phone, loaded by LoadAccountRunnable on a new thread, and lets
 * the user rename the account or change the password. A rename runs ChangeUsernameActivity for a
 * result with REQUEST_USERNAME. On success the new name is shown and saved, then this page closes
 * and passes the same data back. The static helpers expose showAccount, password clearing and the
 * handler callback to code outside the class.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;
import com.priritec.qunongzhuang.navigation.user.ChangePwdActivity;
import com.priritec.qunongzhuang.navigation.user.ChangeUsernameActivity;

import unnamed.ClearPasswordCancelListener;
import unnamed.ClearPasswordOkListener;
import unnamed.LoadAccountRunnable;
import unnamed.MessageHandler;
import unnamed.PhoneUtils;
import unnamed.UserDetailHandler;

/*******************************************************************************
 * <p/>
 * Description: 用户详细信息活动页面
 * 		    UserDetailActivity
 *******************************************************************************/
public class UserDetailActivity extends BaseActionActivity {
	public static final int LIMIT = 100;
	public static final int REQUEST_USERNAME = 10;

	LinearLayout nameLayout;
	LinearLayout phoneLayout;
	TextView nameView;
	TextView phoneView;

	String username;
	private MessageHandler callback = new UserDetailHandler(this);

	public static MessageHandler getCallback(UserDetailActivity userDetailActivity) {
		return userDetailActivity.callback;
	}

	/**
	 * The screen shows the masked number, while the full mobile number is stored under "phone" in
	 * the "uinfo" preferences.
	 */
	private void showAccount(UserAccount account) {
		nameView.setText(account.getUser_info().getUser_name());
		phoneView.setText(PhoneUtils.maskPhoneNumber(account.getUser_info().getMobile()));
		getSharedPreferences("uinfo", Context.MODE_APPEND)
		.edit()//创建更改器
		.putString("phone", account.getUser_info().getMobile())
		.commit();
	}

	private void observeGlobalLayout() {
		// The runnable is given this activity and runs off the main thread; nameView and phoneView
		// are assigned before it starts.
		new Thread(new LoadAccountRunnable(this)).start();
	}

	/**
	 * Blanks "pwd" in the "user" preferences, as SettingActivity does.
	 */
	private void clearSavedPassword() {
		SharedPreferences.Editor editor = getSharedPreferences("user", MODE_APPEND).edit();
		editor.putString("pwd", "");
		editor.commit();
	}

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		nameLayout = (LinearLayout) findViewById(R.id.id_nameLayout);
		// Only the change-password button gets this activity as its click listener here.
		findViewById(R.id.btn_changePassword).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a successful rename, the name is shown and saved under "username" in "user".
		// The same data is then passed back and the page closes.
		if (requestCode == REQUEST_USERNAME && resultCode == RESULT_OK) {
			// This local variable shadows the username field, which stays unchanged.
			String username = data.getStringExtra("user_name");
			nameView.setText(username);
			SharedPreferences.Editor editor = getSharedPreferences("user", MODE_APPEND).edit();
			editor.putString("username", username);
			editor.commit();
			// Passes REQUEST_USERNAME, which is 10, as the result code instead of RESULT_OK, so
			// the caller has to test for 10.
			setResult(REQUEST_USERNAME, data);
			this.finish();
		}

		// Every result still reaches the base class, including after finish was called above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.id_nameItem: {
				Intent intent = new Intent(this, ChangeUsernameActivity.class);
				// The name currently displayed is sent along as the "username" extra.
				intent.putExtra("username", nameView.getText().toString());
				startActivityForResult(intent, REQUEST_USERNAME);
				break;
			}
			case R.id.btn_changePassword: {
				startActivity(new Intent(this, ChangePwdActivity.class));
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_account_detail);
		super.onCreate(savedInstanceState);
		titleView.setText(R.string.account_detail_title);
		backEnabled = true;
		nameView = (TextView) findViewById(R.id.id_nameView);
		phoneView = (TextView) findViewById(R.id.id_phoneView);
		observeGlobalLayout();
	}

	/**
	 * Takes a View so it can serve as a click handler. Confirm and cancel are handled by
	 * ClearPasswordOkListener and ClearPasswordCancelListener, and each is given this activity.
	 */
	public void quit(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.quit));
		builder.setMessage(getString(R.string.quit_prompt));
		builder.setPositiveButton(getString(R.string.confirm), new ClearPasswordOkListener(this));
		builder.setNegativeButton(getString(R.string.cancel), new ClearPasswordCancelListener(this));
		builder.create().show();
	}

	public static void showAccountOf(UserDetailActivity userDetailActivity, UserAccount account) {
		userDetailActivity.showAccount(account);
	}

	public static void clearPasswordOf(UserDetailActivity userDetailActivity) {
		userDetailActivity.clearSavedPassword();
	}
}
