// Stand-in for the JPush SDK (not served): no push service; simulateNotificationOpened sends the broadcast a tapped notification would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void simulateNotificationOpened(Context context, Bundle extras) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName());
        context.sendBroadcast(intent.putExtras(extras == null ? new Bundle() : extras));
    }
}
