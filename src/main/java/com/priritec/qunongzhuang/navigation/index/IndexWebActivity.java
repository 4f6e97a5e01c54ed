/*
 * Shows a full-screen web page whose URL comes from the launching intent's "url" extra, with zoom
 * disabled and navigation events routed to an IndexWebViewClient bound to this activity.
 */
package com.priritec.qunongzhuang.navigation.index;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

import unnamed.IndexWebViewClient;

/*******************************************************************************
 * <p/>
 * Description: 首页(网页显示)活动页面
 *         	IndexWebActivity
 *******************************************************************************/
public class IndexWebActivity extends BaseActivity {
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_index);
		
		this.hideActions();
		
		Intent intent = getIntent();
		// 网页URL
		String url = intent.getStringExtra("url");
		
		WebView webView = (WebView) findViewById(R.id.id_indexWebView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false); // 屏蔽缩放功能
		
		// The client is set before loadUrl, so the first page load already goes through it.
		webView.setWebViewClient(new IndexWebViewClient(this));
		webView.loadUrl(url);
	}

}
