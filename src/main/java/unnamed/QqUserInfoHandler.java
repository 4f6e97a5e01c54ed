/*
 * On a JSON result, stores openid, access_token and pay_token on LoginActivity. It then asks the
 * SDK for the user's info with the session token and sends that result to the listener given at
 * construction.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.LoginActivity;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class QqUserInfoHandler extends ShareUiListener {
  final LoginActivity activity;
  final Tencent tencent;
  final IUiListener listener;

  public QqUserInfoHandler(LoginActivity activity, Tencent tencent, IUiListener listener) {
    this.activity = activity;
    this.tencent = tencent;
    this.listener = listener;
  }

  @Override protected void onJsonComplete(JSONObject values) throws JSONException {
    super.onJsonComplete(values);
    // getString throws JSONException when a key is missing, so the values after it stay unset and
    // the user-info request is never made.
    LoginActivity.setOpenId(activity, values.getString("openid"));
    LoginActivity.setAccessToken(activity, values.getString("access_token"));
    LoginActivity.setPayToken(activity, values.getString("pay_token"));

    new UserInfo(activity.getApplicationContext(), tencent.getQQToken()).getUserInfo(
        listener);
  }
}
