package unnamed;

import android.content.Context;

// 页面统计（友盟统计的位置）：未接入统计服务，不做任何事
public class PageTracker {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
