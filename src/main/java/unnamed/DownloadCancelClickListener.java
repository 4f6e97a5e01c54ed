/*
 * Button listener for a download-screen dialog: a click closes the dialog first, then asks the
 * activity to cancel the running download.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.ui.DownloadActivity;

public class DownloadCancelClickListener implements DialogInterface.OnClickListener {

    final DownloadActivity activity;

    public DownloadCancelClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DownloadActivity.cancelDownload(activity);
    }
}
