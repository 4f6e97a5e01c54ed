/*
 * Reports whether this app's process is in the foreground by scanning ActivityManager's
 * running-process list for a process named after the package.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * @desc 判断应用程序是前台还是后台
 * 
 * 
 */
public class AppStateUtils {

	/**
	 * 获取应用程序状态: 0 表示后台，1 表示前台，-1 表示未运行
	 * 
	 * @return
	 */
	public static int getAppState(Context context) {
		int state = 0;
		int j = 0;
		// 1.通过ActivityManager,拿到全部运行进程
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : list) {
			j++;
			// The first process whose name equals the package name decides: foreground importance
			// gives 1 and any other importance gives 0.
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					Log.i("后台", appProcess.processName);
					state = 0;
				} else {
					Log.i("前台", appProcess.processName);
					state = 1;
				}
				return state;
			}
		}
		// Reached when no running process carries the package name, including when the list is
		// empty.
		state = -1;
		return state;
	}

}
