package unnamed;

import android.content.Context;

import com.priritec.qunongzhuang.application.QNZApplication;

/**
 * The login session. The state lives in QNZApplication, so init has nothing to bind; setCallback
 * ends the session and reports to the callback.
 */
public class SessionAgent {

    public static void init(Context context) {
    }

    public static void setCallback(LogoutCallback callback) {
        QNZApplication.isLoggedIn = false;
        QNZApplication.password = null;
        callback.onLogout();
    }
}
