/*
 * Dialog button handler that cancels the service's download task, whichever button is pressed;
 * cancel(true) lets AsyncTask interrupt the worker thread if it is running.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.service.download.DownloadService;

public class CancelDownloadListener
    implements android.content.DialogInterface.OnClickListener
{
    final DownloadService service;

    public CancelDownloadListener(DownloadService downloadservice)
    {
        service = downloadservice;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        DownloadService.getDownloadTask(service).cancel(true);
    }
}
