/*
 * Bridges the Renren client's login outcome to a UMAuthListener. On success it reads the access
 * token and uid from the owning handler's RennClient and puts them in a Bundle as strings under
 * access_token, uid, expires_in and refresh_token. It then reports completion for RENREN. A
 * cancelled login is reported as a cancel.
 */
package unnamed;

import android.os.Bundle;

import com.renn.rennsdk.AccessToken;
import com.renn.rennsdk.RennClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

class RenrenAuthCallback implements RennClient.LoginListener {
	private final UMAuthListener listener;
	final RenrenSsoHandler owner;

	RenrenAuthCallback(RenrenSsoHandler ctx, UMAuthListener auth) {
		this.owner = ctx;
		this.listener = auth;
	}

	@Override
	public void onLoginSuccess() {
		// 在此方法中获取得到accessToken，并进行相应的操作。
		final AccessToken accessToken = owner.api.getAccessToken();
		Bundle bundle = new Bundle();
		bundle.putString("access_token", accessToken.accessToken);
		bundle.putString("uid", String.valueOf(owner.api.getUid()));
		bundle.putString("expires_in", String.valueOf(accessToken.expiresIn));
		bundle.putString("refresh_token", accessToken.refreshToken);

		listener.onComplete(bundle, SHARE_MEDIA.RENREN);
	}

	@Override
	public void onLoginCanceled() {
		// 表示用户取消授权
		listener.onCancel(SHARE_MEDIA.RENREN);
	}
}
