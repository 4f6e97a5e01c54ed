/*
 * Retry button listener for the download screen: it closes its own dialog, shows the progress
 * dialog again and then resumes the paused download task.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.ui.DownloadActivity;

public class DownloadRetryListener implements DialogInterface.OnClickListener {

    final DownloadActivity activity;

    public DownloadRetryListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DownloadActivity.getProgressDialog(activity).show();
        DownloadActivity.getDownloadTask(activity).resume();
    }
}
