/*
 * Loads the wap user center with JavaScript on, behind a loading view started before the load. The
 * page hands back user details through the "HTMLOUT" interface, which saves the avatar and name to
 * the "user" prefs and sets infoLoaded. The web view client gets the activity and the loading view
 * and can read infoLoaded, webView and targetUrl, which are public for that reason. No "url" extra
 * means infoLoaded starts true.
 */
package com.priritec.qunongzhuang.temp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.customer.LoadingView;

import unnamed.ApiUrls;
import unnamed.UserCenterWebViewClient;
import unnamed.UserInfoJsInterface;

/*******************************************************************************
 * <p/>
 * Description: wap 个人中心：先在加载蒙板下打开个人中心页，经 JS 接口 HTMLOUT 取出
 * 		头像、用户名（及余额）并把头像、用户名存入 "user"，再打开 "url" 页；没有 "url" 时直接显示个人中心并更新
 * 		TempUserCenterActivity
 *******************************************************************************/
public class TempUserCenterActivity extends BaseActivity {
	public static final String USER_CENTER_URL = ApiUrls.BASE_URL + "/wap/index.php?ctl=user_center";
	/**
	 * True from the start when there is no target URL, otherwise only after saveUserInfo has run.
	 */
	public boolean infoLoaded;
	public WebView webView;
	public String targetUrl;

	/**
	 * infos[0] is stored as "header" and infos[1] as "username", so the array needs at least two
	 * entries; commit writes synchronously before the flag is set.
	 */
	public void saveUserInfo(String[] infos) {
		getSharedPreferences("user", MODE_PRIVATE).edit()
				.putString("header", infos[0])
				.putString("username", infos[1])
				.commit();
		infoLoaded = true;
	}

	/**
	 * Saves like saveUserInfo and also puts the user name in the title.
	 */
	private void updateUserInfo(String[] infos) {
		saveUserInfo(infos);
		setTitleText(infos[1]);
	}

	public static void updateUserInfo(TempUserCenterActivity activity, String[] infos) {
		activity.updateUserInfo(infos);
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temp);
		hideActions();
		targetUrl = getIntent().getStringExtra("url");
		// With no target URL there is no page to move on to, so the flag starts true.
		infoLoaded = targetUrl == null;
		LoadingView loadingView = (LoadingView) findViewById(R.id.temp_loading_view);
		loadingView.startLoading();

		webView = (WebView) findViewById(R.id.temp_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new UserInfoJsInterface(this), "HTMLOUT");
		webView.setWebViewClient(new UserCenterWebViewClient(this, this, loadingView));
		webView.loadUrl(USER_CENTER_URL);
	}
}
