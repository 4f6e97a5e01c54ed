/*
 * Screen measurement helpers: converting dp to pixels with the display density, and reading where
 * the window's visible area starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

public class DensityUtil {

    // dp 转 px，四舍五入
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 状态栏高度：窗口可见区域的顶部
    public static int getVerticalOffset(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
