/*
 * Caches the display size in pixels in static fields on the first request, loading both values
 * together from the Context's DisplayMetrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 
 * 获取屏幕分辨率工具类
 * 
 * 
 */

public class ScreenUtils {

	private static int screenWidth;
	private static int screenHeight;

	public static int getScreenWidth(Context context) {
		// Zero means not loaded. After the first load the values are never refreshed, so a later
		// rotation still returns the first size.
		if (screenWidth == 0) {
			loadScreenSize(context);
		}
		return screenWidth;
	}

	public static int getScreenHeight(Context context) {

		if (screenHeight == 0) {
			loadScreenSize(context);
		}
		return screenHeight;
	}

	private static void loadScreenSize(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

}
