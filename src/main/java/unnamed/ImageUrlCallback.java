/*
 * Finishes a QZone share once an image upload started by UidFetchCallback reports back. It reuses
 * that callback's handler and parameter bundle, and mutates the bundle.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMediaObject.MediaType;
import com.umeng.socialize.sso.QZoneSsoHandler;

import java.util.ArrayList;

class ImageUrlCallback implements QZoneSsoHandler.ImageUrlListener {

	final UidFetchCallback parent;

	ImageUrlCallback(UidFetchCallback callback) {
		this.parent = callback;
	}

	@Override
	public void onImageUrl(String url) {

		// A non-empty URL replaces any existing "imageUrl" list with a one-element list. Otherwise
		// the bundle is shared unchanged, and with no client installed a warning is logged for
		// video, music or req_type 1.
		if (!TextUtils.isEmpty(url)) {
			ArrayList<String> thumbnail = new ArrayList<String>();
			parent.params.remove("imageUrl");
			thumbnail.add(url);
			parent.params.putStringArrayList("imageUrl", thumbnail);
			parent.handler.doShare(parent.params);
		} else {
			parent.handler.doShare(parent.params);
			UMediaObject mo = parent.handler.getShareContent().getMedia();
			int req_type = parent.params.getInt("req_type");
			if (!parent.handler.isClientInstalled()) {
				if (mo != null && (mo.getMediaType() == MediaType.VEDIO || mo.getMediaType() == MediaType.MUSIC || req_type == 1))
					Log.w(
							QZoneSsoHandler.TAG,
							"QQ空间上传图片失败将导致无客户端分享失败，请设置缩略图为url类型或者较小的本地图片...");
			}
		}
	}

}
