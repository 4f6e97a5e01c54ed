/*
 * Handles the social platform's authorization result. A bundle with a non-empty uid counts as
 * success: the platform's user data is fetched and a success toast is shown. Any other bundle,
 * including null, shows a failure toast. The start, error and cancel callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.priritec.qunongzhuang.ui.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

public class ShareAuthListener implements UMAuthListener {
  final LoginActivity activity;

  public ShareAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onComplete(Bundle bundle, SHARE_MEDIA platform) {
    if (bundle != null && !TextUtils.isEmpty(bundle.getString("uid"))) {
      LoginActivity.fetchPlatformInfo(activity, platform);
      Toast.makeText(activity, "授权成功.", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onStart(SHARE_MEDIA platform) {

  }

  @Override public void onError(SocializeException e, SHARE_MEDIA platform) {

  }

  @Override public void onCancel(SHARE_MEDIA platform) {

  }
}
