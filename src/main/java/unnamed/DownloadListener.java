/*
 * Click listener for the download button of the update dialog: it opens DownloadActivity with the
 * APK URL in the url extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.priritec.qunongzhuang.ui.DownloadActivity;

class DownloadListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;
    final String apkUrl;

    DownloadListener(UpdateChecker checker, String url) {
        this.checker = checker;
        this.apkUrl = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(checker.activity, DownloadActivity.class).putExtra("url", apkUrl);
        // Starts only if something resolves the intent, so startActivity cannot throw for a
        // missing activity.
        if (i.resolveActivity(checker.activity.getPackageManager()) != null) {
            checker.activity.startActivity(i);
        }
    }
}
