/*
 * Manages binding of a Sina Weibo account through the UMeng social service. The status label
 * reflects OauthHelper's current authentication state. Tapping the row opens an unbind
 * confirmation when the account is bound; otherwise it starts authorization, using Sina single
 * sign-on only when the Weibo app is installed. onActivityResult hands results to the SSO handler
 * that matches the request code, so sign-on can finish.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.OauthHelper;

import unnamed.AuthorizeRefreshListener;
import unnamed.ShareAuthorizeListener;
import unnamed.UnbindCancelListener;
import unnamed.UnbindConfirmListener;
import unnamed.WeiboInstallUtils;

/*******************************************************************************
 * <p/>
 * Description: 分享活动页面
 * 		ShareActivity
 *******************************************************************************/
public class ShareActivity extends BaseActivity {
	private TextView sinaStatusView;
	private SinaSsoHandler shareHelper;
	UMSocialService shareManager = UMServiceFactory.getUMSocialService("com.umeng.share");

	private void authorize(SHARE_MEDIA platform) {
		shareManager.authorize(this, platform, new ShareAuthorizeListener(this));
	}

	/**
	 * The label comes from the live authentication check: bound when authenticated, unbind
	 * otherwise. Platforms other than SINA change nothing.
	 */
	private void updateStatus(SHARE_MEDIA share, int statusId) {
		switch (share) {
			case SINA: {
				boolean authorized = OauthHelper.isAuthenticated(this, SHARE_MEDIA.SINA);
				
				sinaStatusView.setText(authorized ? R.string.bound : R.string.unbind);
				break;
			}
		}
	}

	private void confirmUnbind(SHARE_MEDIA share) {
		// THEME_TRADITIONAL gives the older dialog look. The cancel listener is given the
		// platform, while the confirm listener gets only the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_TRADITIONAL);
		builder.setMessage("确定取消绑定" + share.toString() + "吗？");
		builder.setPositiveButton(getString(R.string.confirm), new UnbindConfirmListener(this));
		builder.setNegativeButton(getString(R.string.cancel), new UnbindCancelListener(this, share));
		builder.create().show();
	}

	/**
	 * Unlike authorize, this also passes the platform to its listener.
	 */
	private void authorizeAndRefresh(final SHARE_MEDIA share) {
		shareManager.authorize(this, share, new AuthorizeRefreshListener(this,share));
	}

	protected void createHeaderView() {
		findViewById(R.id.id_sina).setOnClickListener(this);
		sinaStatusView = (TextView) findViewById(R.id.tv_sina_status);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When no handler is registered for this requestCode, only the base class handles the
		// result.
		UMSsoHandler handler = shareManager.getConfig().getSsoHandler(requestCode);
		
		if (handler != null)
			handler.onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.id_sina: {
				if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.SINA)) {
					confirmUnbind(SHARE_MEDIA.SINA);
				} 
				else {
					// The SSO handler is installed only when the Weibo client is present;
					// otherwise authorize proceeds without it.
					if (WeiboInstallUtils.isWeiboInstalled(this)){
						shareManager.getConfig().setSsoHandler(shareHelper);
					}
					authorize(SHARE_MEDIA.SINA);
				}
				break;
			}
		}
		super.onClick(view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_share);
		super.onCreate(savedInstanceState);
		setTitleText("分享设置");
		createHeaderView();

		SharedPreferences shared = getSharedPreferences("share", MODE_PRIVATE);
		OauthHelper.isAuthenticated(ShareActivity.this, SHARE_MEDIA.SINA);
		// Falls back to the unbind string resource id when nothing was saved under the SINA name.
		int statusId = shared.getInt(SHARE_MEDIA.SINA.name(), R.string.unbind);
		updateStatus(SHARE_MEDIA.SINA, statusId);

		// Created inside onCreate, so it exists before any click reaches onClick, which uses
		// shareHelper.
		shareHelper = new SinaSsoHandler();
		shareHelper.register();
	}

	public static void authorizeOf(ShareActivity shareActivity, SHARE_MEDIA share) {
		shareActivity.authorizeAndRefresh(share);
	}

	public static void updateStatusOf(ShareActivity shareActivity, SHARE_MEDIA share, int statusId) {
		shareActivity.updateStatus(share, statusId);
	}
}
