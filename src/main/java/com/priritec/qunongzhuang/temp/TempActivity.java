/*
 * Shows one web page: an HTML string passed in "url" is rendered as is, otherwise the wap goods
 * page for "id" is loaded. Script in the page can call the OrderJsInterface under the name
 * "buttnclick", and the goods id stays reachable through the static getId.
 */
package com.priritec.qunongzhuang.temp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.customer.LoadingView;

import unnamed.ApiUrls;
import unnamed.LoadingWebViewClient;
import unnamed.OrderJsInterface;

/*******************************************************************************
 * <p/>
 * Description: 网页详情页：传入 "url"（一段 HTML 描述）时直接显示，
 * 		否则按 "id" 打开 wap 商品页，页面的下单按钮经 JS 接口打开提交订单页
 * 		TempActivity
 *******************************************************************************/
public class TempActivity extends BaseActivity {
	private String id;

	/**
	 * Exposes the goods id read from the "id" extra; it is null when the extra was not given.
	 */
	public static String getId(TempActivity activity) {
		return activity.id;
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temp);
		hideActions();
		id = getIntent().getStringExtra("id");
		String html = getIntent().getStringExtra("url");

		WebView webView = (WebView) findViewById(R.id.temp_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// Page scripts reach this interface by the name "buttnclick", so renaming it breaks the
		// page's button.
		webView.addJavascriptInterface(new OrderJsInterface(this), "buttnclick");
		webView.setWebViewClient(new LoadingWebViewClient(this, (LoadingView) findViewById(R.id.temp_loading_view)));
		if (html != null) {
			// Passing BASE_URL as base lets relative links and images inside the HTML string
			// resolve against the site.
			webView.loadDataWithBaseURL(ApiUrls.BASE_URL, html, "text/html", "utf-8", null);
		} else {
			// Used when no HTML was given; with no "id" extra the query ends in "id=null".
			webView.loadUrl(ApiUrls.BASE_URL + "/wap//index.php?ctl=goodsdesc&id=" + id);
		}
	}
}
