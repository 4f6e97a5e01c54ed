/*
 * Opens the page given in the "url" extra with JavaScript on, and leaves link handling to
 * UrlWebViewClient.
 */
package com.priritec.qunongzhuang.temp;

import android.os.Bundle;
import android.webkit.WebView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

import unnamed.UrlWebViewClient;

/*******************************************************************************
 * <p/>
 * Description: 显示 "url" 网页，不跳转到 wap 首页
 * 		UrlActivity
 *******************************************************************************/
public class UrlActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temp);
		hideActions();
		WebView webView = (WebView) findViewById(R.id.temp_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// This client gets only the activity, so navigation inside the page is decided there and
		// not by this screen.
		webView.setWebViewClient(new UrlWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
