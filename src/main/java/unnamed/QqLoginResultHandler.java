/*
 * Receives a JSON result carrying a nickname and finishes the QQ login: it passes the stored open
 * id, access token and pay token plus that nickname to thirdPartyLogin, then lets the base
 * listener complete.
 */
package unnamed;

import android.util.Log;

import com.priritec.qunongzhuang.ui.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginResultHandler extends ShareUiListener {
  final LoginActivity activity;

  public QqLoginResultHandler(LoginActivity activity) {
    this.activity = activity;
  }

  @Override protected void onJsonComplete(JSONObject values) throws JSONException {
    Log.i(getClass().getSimpleName(), "values :" + values);
    LoginActivity.thirdPartyLogin(activity, LoginActivity.getOpenId(activity), LoginActivity.getAccessToken(activity),
        values.getString("nickname"), LoginActivity.getPayToken(activity));
    super.onJsonComplete(values);
  }
}
