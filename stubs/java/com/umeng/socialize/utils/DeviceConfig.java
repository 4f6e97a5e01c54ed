// Stand-in for the Umeng social SDK (not served by any registry): asks the package manager about installed apps.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceConfig {
    public static boolean isAppInstalled(String packageName, Context context) {
        return getAppVersion(packageName, context) != null;
    }

    public static String getAppVersion(String packageName, Context context) {
        if (context == null) return null;
        try {
            String version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
