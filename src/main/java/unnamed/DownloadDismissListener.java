/*
 * Cancel listener for the download progress dialog: cancelling before completion pauses the task
 * and opens the pause dialog, while a progress of 100 counts as done and nothing happens.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.priritec.qunongzhuang.ui.DownloadActivity;

public class DownloadDismissListener implements DialogInterface.OnCancelListener {

    final DownloadActivity activity;

    public DownloadDismissListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cast means this listener can only be attached to a ProgressDialog; any other dialog
        // throws ClassCastException here.
        ProgressDialog progressDialog = (ProgressDialog) dialog;
        if (progressDialog.getProgress() < 100) {
            DownloadActivity.getDownloadTask(activity).pause();
            DownloadActivity.showPauseDialog(activity);
        }
    }
}
