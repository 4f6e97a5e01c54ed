/*
 * Receives a social platform's user data after authorization. On status 200 with non-null data it
 * stores access_token and uid on LoginActivity and starts the third-party login, then logs every
 * field. Any other result only logs the status.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.priritec.qunongzhuang.ui.LoginActivity;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;
import java.util.Set;

public class PlatformDataListener implements UMDataListener {
  final LoginActivity activity;

  public PlatformDataListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
    Toast.makeText(activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
  }

  @Override public void onComplete(int status, Map<String, Object> data) {
    if (status == 200 && data != null) {
      StringBuilder sb = new StringBuilder();
      Set<String> keys = data.keySet();
      for (String key : keys) {
        // 不在日志中输出token
        Object value = key.contains("token") ? "***" : data.get(key);
        sb.append(key + "=" + value.toString() + "\r\n");
      }
      // The token and id are stored before the login call because thirdPartyLogin is given them as
      // read back from the activity.
      LoginActivity.setPlatformToken(activity, (String) data.get("access_token"));
      LoginActivity.setPlatformId(activity, (String) data.get("uid"));
      LoginActivity.thirdPartyLogin(activity, LoginActivity.getPlatformId(activity), LoginActivity.getPlatformToken(activity),
          (String) data.get("access_token"), (String) data.get("access_token"));
      Log.d("TestData", sb.toString());
    } else {
      Log.d("TestData", "发生错误：" + status);
    }
  }
}
