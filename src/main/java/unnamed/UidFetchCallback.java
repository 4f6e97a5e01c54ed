/*
 * Auth listener that acts once a completion bundle carrying a uid arrives. It uploads the stored
 * media through the QZone handler for that uid and passes the result to an ImageUrlCallback, which
 * reads this object's params and handler to finish the share. Start, error and cancel are ignored,
 * as is a completion without a uid.
 */
package unnamed;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.QZoneSsoHandler;

class UidFetchCallback implements UMAuthListener {

	final Bundle params;
	final QZoneSsoHandler handler;
	final UMediaObject mediaInfo;

	UidFetchCallback(QZoneSsoHandler handler, UMediaObject info, Bundle bundle) {
		this.handler = handler;
		this.mediaInfo = info;
		this.params = bundle;
	}

	@Override
	public void onStart(SHARE_MEDIA arg0) {

	}

	@Override
	public void onError(SocializeException arg0, SHARE_MEDIA arg1) {

	}

	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA arg1) {
		if (bundle != null && bundle.containsKey("uid")) {
			String uid = bundle.getString("uid");
			handler.uploadImage(mediaInfo, uid, new ImageUrlCallback(this));
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA arg0) {

	}
}
