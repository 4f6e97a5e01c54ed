/*
 * Implements Renren single sign-on by driving a RennClient. The constructor stores the credentials
 * and context and fetches the client. authorize then initialises the client with those
 * credentials, sets the scope, registers a RenrenAuthCallback and starts login. Sharing, state
 * changes, activity results and platform creation do nothing here, and isClientInstalled decides
 * from the installed app's version string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renn.rennsdk.RennClient;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.DeviceConfig;

/****
 * 人人SSO授权
 * 
 */
public class RenrenSsoHandler extends UMSsoHandler {
	private static final String TAG = RenrenSsoHandler.class.getName();
	private String appId;// 应用程序id
	private String appKey;
	private String appSecret;
	/**
	 * Fetched in the constructor and shared with RenrenAuthCallback, which reads the token and uid
	 * from it after login.
	 */
	protected RennClient api = null;

	/****
	 * 必须传入人人SSO授权时需要的APP ID、APP KEY、Secret
	 */
	public RenrenSsoHandler(Context context, String appId, String appKey,
			String appSecret) {
		this.context = context;
		this.appId = appId;
		this.appKey = appKey;
		this.appSecret = appSecret;

		api = RennClient.getInstance(this.context);

		// The constructor only logs here; authorize repeats the check and reports the error to the
		// listener instead of logging in.
		if (!isConfigured()) {
			Log.e(TAG, "请设置人人SSO授权时必须的APP ID，APP Key，Secret.否则将不能SSO授权.");
		}

	}

	/****
	 * 是否配置了人人SSO授权所必须的信息（APP ID，APP Key，Secret）
	 */
	private boolean isConfigured() {
		return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)
				&& !TextUtils.isEmpty(appSecret);
	}

	/****
	 * auth时的回掉
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/****
	 * 使用人人SSO授权<br/>
	 * 
	 */
	@Override
	public void authorize(final Activity activity, final UMAuthListener listener) {
		if (activity != null)
			this.context = activity;

		if (!isConfigured()) {
			listener.onError(new SocializeException("人人SSO时APP ID、APP Key、Secret为空"),
					SHARE_MEDIA.RENREN);
		} else if (null != api) {
			// Credentials, scope and login listener are all set before login starts, so the
			// callback is registered when the outcome arrives.
			this.api.init(appId, appKey, appSecret);
			api.setScope("publish_feed status_update photo_upload publish_share");
			listener.onStart(SHARE_MEDIA.RENREN);
			this.api.setLoginListener(new RenrenAuthCallback(this, listener));
			api.login(activity);
		}
	}

	@Override
	protected void doShare(CustomPlatform config, SocializeEntity content,
			SnsPostListener listener) {
	}

	@Override
	public int getRequestCode() {
		return SHARE_MEDIA.RENREN.getReqCode();
	}

	@Override
	protected void onStateChanged(boolean isWaiting) {
	}

	@Override
	protected CustomPlatform createPlatform() {
		return null;
	}

	@Override
	public boolean isClientInstalled() {
		String renren = DeviceConfig.getAppVersion("com.renren.mobile.android", this.context);
		// The app must be installed and its version name must compare above 5.9.3. The comparison
		// is numeric, part by part.
		return DeviceConfig.isAppInstalled("com.renren.mobile.android", this.context)
				&& renren != null && compareVersion(renren, "5.9.3") > 0;
	}

	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length ? leadingNumber(x[i]) : 0;
			long q = i < y.length ? leadingNumber(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * Reads only the leading digits, so "3beta" gives 3 and "" gives 0. Digits stop being added
	 * once the value reaches Integer.MAX_VALUE, keeping the long far from overflow.
	 */
	private static long leadingNumber(String s) {
		long n = 0;
		for (int i = 0; i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9'
				&& n < Integer.MAX_VALUE; i++) {
			n = n * 10 + (s.charAt(i) - '0');
		}
		return n;
	}

	@Override
	public boolean requiresAuth() {
		return false;
	}
}
