/*
 * Checks for a newer app version. Constructing with an activity posts the request on a new thread
 * through VersionCheckTask, and UpdateHandler parses the reply and calls showUpdateDialog. The
 * activity field is shared with the handler and listeners for toasts, the dialog and starting
 * downloads. The no-argument constructor leaves it null and sends nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 更新检测类
 */
public class UpdateChecker {
    private static final int VERSION_WHAT = 100;
    /**
     * Created at field initialisation, so it exists before the constructor starts the request that
     * replies to it.
     */
    MessageHandler handler = new UpdateHandler(this);
    Activity activity;

    public UpdateChecker() {
    }

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        checkVersion();
    }

    /**
     * Returns the version name of the app, or null if it cannot be found
     */
    public static String getVersionName(Context context) {
        String version = null;
        try {
            // Flag 0 requests no extra package data; only versionName is read.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void checkVersion() {
        // 提交请求
        VersionCheckTask task = new VersionCheckTask(this);
        new Thread(task).start();
    }

    // 显示版本更新框
    final void showUpdateDialog(final String url, String descString) {
        // Each comma-separated item becomes a numbered line, so "a,b" gives 1.a and 2.b under the
        // heading.
        String[] descs = descString.split(",");
        StringBuilder desc = new StringBuilder();
        desc.append("本次更新内容：");
        for (int i = 0; i < descs.length; i++) {
            desc.append("\n\n    ");
            desc.append(i + 1+"."+descs[i]);
        }
        AlertDialog.Builder versionDialog = new AlertDialog.Builder(activity);
        versionDialog.setTitle("检测到新版本，是否前去下载");
        versionDialog.setMessage(desc.toString());
        versionDialog.setPositiveButton("坚持旧", new DismissListener(this));
        versionDialog.setNegativeButton("我要新", new DownloadListener(this, url));
        versionDialog.setOnCancelListener(new CancelListener(this));
        versionDialog.create().show();
    }
}
