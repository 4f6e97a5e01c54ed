// Stand-in for the Umeng social SDK (not served by any registry): share helpers (temporary image URIs, SIM check, app key, progress dialog); share statistics go nowhere.
package com.umeng.socialize.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.umeng.socialize.media.UMediaObject;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * cleanUp deletes the file behind each URI and empties the set. getImageUri gives null for an
 * empty or missing path, and checkSimState holds one Boolean, true only for a ready SIM.
 */
public class SocializeUtils {
    public static final Set<Uri> sharedUris = new HashSet<>();

    public static void cleanUp(Context context, Set<Uri> uris) {
        for (Uri uri : uris) if (uri.getPath() != null) new File(uri.getPath()).delete();
        uris.clear();
    }

    public static Uri getImageUri(Context context, String path) {
        return TextUtils.isEmpty(path) || !new File(path).exists() ? null : Uri.fromFile(new File(path));
    }

    public static void recordShare(Context context, String descriptor, String text, UMediaObject media, String platform) {
    }

    public static Object[] checkSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return new Object[]{tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY};
    }

    public static String getAppKey(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static ProgressDialog createProgressDialog(Context context, String title, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
