/*
 * Cancel handler for a ProgressDialog: a cancel before progress reaches 100 calls
 * DownloadService.triggerCancelDialog, while at 100 or more it is ignored; the cast means it must
 * be attached to a ProgressDialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.priritec.qunongzhuang.service.download.DownloadService;

public class DownloadDialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final DownloadService service;

    public DownloadDialogCancelListener(DownloadService downloadservice)
    {
        service = downloadservice;
    }

    public void onCancel(DialogInterface dialoginterface)
    {
        if(((ProgressDialog)dialoginterface).getProgress() < 100)
        {
            DownloadService.triggerCancelDialog(service);
        }
    }
}
