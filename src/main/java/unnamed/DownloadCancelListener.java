/*
 * Runs when a download-screen dialog is cancelled rather than clicked, and cancels the download
 * through the activity without touching the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.ui.DownloadActivity;

public class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final DownloadActivity activity;

    public DownloadCancelListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DownloadActivity.cancelDownload(activity);
    }
}
