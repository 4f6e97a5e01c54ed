/*
 * Dialog button listener for DownloadService that only closes the dialog, without calling into the
 * stored service.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.service.download.DownloadService;

public class ContinueDownloadListener
    implements android.content.DialogInterface.OnClickListener
{
    final DownloadService service;

    public ContinueDownloadListener(DownloadService downloadservice)
    {
        service = downloadservice;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
