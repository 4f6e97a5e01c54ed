/*
 * Checks whether the package named in isWeiboInstalled is installed by asking PackageManager for
 * its PackageInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class WeiboInstallUtils {


    /**
     * 判断微博是否安装
     *
     * @param context
     * @return true : 安装; false: 未安装
     */
    public static boolean isWeiboInstalled(Context context) {

        PackageManager mgr = context.getPackageManager();

        boolean isInstall = false;
        try {
            // Flags 0 asks for no extra details. A missing package throws NameNotFoundException,
            // which is caught so that the method returns false.
            PackageInfo weiboInfo = mgr.getPackageInfo("com.sina.weibo", 0);
            if (weiboInfo != null) {
                isInstall = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return isInstall;
    }


}
