/*
 * Downloads one file over HTTP with OkHttp on an AsyncTask worker, writes it to the public
 * Downloads folder, or the app files directory when external storage is not mounted, and passes it
 * to NetworkUtil.installApk. The constructor fixes one of two modes: service mode takes the URL
 * and dialog from DownloadService, activity mode takes them from DownloadActivity and can be
 * paused. The AsyncTask callbacks at the end test whether activity is null and route to a paired
 * method for that mode. Progress travels as {bytesSoFar, totalBytes} and becomes a percent on the
 * UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.priritec.qunongzhuang.service.download.DownloadService;
import com.priritec.qunongzhuang.ui.DownloadActivity;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class DownloadTask extends AsyncTask<String, Long, Boolean>
{
    /**
     * Written on the worker, read in the result methods; it stays 0 when execute throws before any
     * response, which selects the toast without a code.
     */
    private int responseCode;
    final DownloadService service;

    /**
     * Service-mode constructor; the null activity is what routes every callback to the
     * service-side methods.
     */
    public DownloadTask(DownloadService downloadservice)
    {
        super();
        service = downloadservice;
        activity = null;
    }

    /**
     * Service-mode writer: streams the body into a file named from the URL, replacing any existing
     * one, and publishes progress after each chunk.
     */
    private File saveResponseBody(ResponseBody responsebody)
        throws IOException
    {
        File file;
        if(Environment.getExternalStorageState().equals("mounted"))
        {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else
        {
            file = service.getFilesDir();
        }
        if(!file.exists())
        {
            file.mkdirs();
        }
        // The name starts at the last slash and keeps it: a URL ending in /files/app.apk yields
        // "/app.apk", which File(dir, child) places inside dir. The URL needs a slash, since
        // lastIndexOf returns -1 otherwise and substring(-1, …) throws.
        int i = DownloadService.getUrl(service).lastIndexOf("/");
        File file1 = new File(file, DownloadService.getUrl(service).substring(i, DownloadService.getUrl(service).length()));
        if(file1.exists())
        {
            file1.delete();
        }
        InputStream inputstream = responsebody.byteStream();
        OutputStream outputstream = null;
        try
        {
        outputstream = new FileOutputStream(file1);
        byte buffer[] = new byte[5120];
        // contentLength is -1 when the server sends no length; updateProgress then skips every
        // update.
        long l = responsebody.contentLength();
        publishProgress(new Long[] {
            Long.valueOf(0L), Long.valueOf(l)
        });
        long l1 = 0L;
        while(true)
        {
            int k = inputstream.read(buffer);
            if(k == -1)
            {
                break;
            }
            outputstream.write(buffer, 0, k);
            l1 += k;
            publishProgress(new Long[] {
                Long.valueOf(l1), Long.valueOf(l)
            });
        }
        outputstream.flush();
        } finally
        {
        // Streams are closed even when a read or write throws; the IOException still reaches
        // downloadFile, which turns it into false.
        if(outputstream != null)
        {
            outputstream.close();
        }
        inputstream.close();
        }
        return file1;
    }

    /**
     * Service-mode worker, off the UI thread: a GET with a 10 s connect and 2 min read timeout,
     * returning true only once the file is saved and installApk has been called. Any IOException,
     * from the call or from saving, is printed and gives false.
     */
    protected Boolean downloadFile(String params[])
    {
        Request request = (new Request.Builder()).url(DownloadService.getUrl(service)).build();
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(10L, TimeUnit.SECONDS);
        client.setReadTimeout(2L, TimeUnit.MINUTES);
        try
        {
            Response response = client.newCall(request).execute();
            responseCode = response.code();
            Log.e("DownloadService", (new StringBuilder()).append("code").append(responseCode).toString());
            if(response.isSuccessful())
            {
                File file = saveResponseBody(response.body());
                NetworkUtil.installApk(service.getApplicationContext(), file);
                return Boolean.valueOf(true);
            }
            // For a non-2xx status only the body is closed; the code stays in responseCode for the
            // toast.
            response.body().close();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        return Boolean.valueOf(false);
    }

    /**
     * Service-mode completion on the UI thread: the dialog is dismissed either way; success stops
     * the service, failure shows a toast with the status code appended when one was recorded.
     */
    protected void handleResult(Boolean boolean1)
    {
        super.onPostExecute(boolean1);
        if(!boolean1.booleanValue())
        {
            DownloadService.getProgressDialog(service).dismiss();
            if(responseCode != 0)
            {
                Toast.makeText(service.getApplicationContext(), (new StringBuilder()).append("oops\uff01,\u94fe\u63a5\u51fa\u9519\u4e86\uff01").append(responseCode).toString(), 0).show();
            } else
            {
                Toast.makeText(service.getApplicationContext(), "oops\uff01,\u4e0b\u8f7d\u51fa\u9519\u4e86\uff01", 0).show();
            }
        } else
        {
            DownloadService.getProgressDialog(service).dismiss();
            service.stopSelf();
        }
    }

    /**
     * Multiplies before dividing so integer division does not turn every partial value into 0:
     * 2560 of 10240 bytes gives 256000 / 10240 = 25. Reaching 100 dismisses the dialog and stops
     * the service here, before the result callback runs.
     */
    protected void updateProgress(Long values[])
    {
        // A total of 0 would divide by zero and -1 would give a negative percent, so both are
        // skipped.
        if(values[1].longValue() <= 0L)
        {
            return;
        }
        int i = (int)((values[0].longValue() * 100L) / values[1].longValue());
        if(i < 100)
        {
            DownloadService.getProgressDialog(service).setProgress(i);
        } else
        {
            DownloadService.getProgressDialog(service).dismiss();
            service.stopSelf();
        }
        super.onProgressUpdate(values);
    }

    /**
     * Null in service mode; every AsyncTask callback tests it to choose the mode.
     */
    final DownloadActivity activity;
    public final int STATE_RUNNING = 0;
    public final int STATE_PAUSED = 1;
    File outputFile;

    public DownloadTask(DownloadActivity activity) {
        this.activity = activity;
        service = null;
    }

    /**
     * Activity-mode counterpart of saveResponseBody with the same directory and naming rules,
     * using activity.downloadUrl and checking the pause flag after each chunk.
     */
    private File saveFile(ResponseBody body) throws IOException {
        File dir;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        else {
            dir = activity.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        int slashIndex = activity.downloadUrl.lastIndexOf("/");
        String fileName = activity.downloadUrl.substring(slashIndex, activity.downloadUrl.length());
        outputFile = new File(dir, fileName);
        if (outputFile.exists()) {
            outputFile.delete();
        }

        InputStream is = body.byteStream();
        OutputStream os = null;
        try {
        os = new FileOutputStream(outputFile);
        byte[] buffer = new byte[1024 * 5];   //5k buffer
        long total = body.contentLength();
        int len;
        long sums = 0;
        publishProgress(0L, total);   //动态更新数据
        while((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
            sums += len;
            // Checked after a chunk is written and before it is published, so a pause stops at a
            // chunk boundary with that chunk already counted.
            waitWhilePaused();
            publishProgress(sums, total);   //动态更新数据
        }
        os.flush();
        } finally {
            if (os != null) {
                os.close();
            }
            is.close();
        }
        return outputFile;
    }

    /**
     * Polls once per second until pauseState leaves STATE_PAUSED; an interrupt is printed and the
     * wait continues, so cancel(true) alone does not end a pause.
     */
    private void waitWhilePaused() {
        while (pauseState == STATE_PAUSED) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.e("DownloadActivity", "sleepFinish");
    }

    /**
     * 下载任务
     */
    protected Boolean download(String... params) {
        // Activity-mode worker, mirroring downloadFile. Resetting the flag here discards any
        // pause() made before the worker started.
        pauseState = STATE_RUNNING;
        Request request = new Request.Builder().url(activity.downloadUrl).build();
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(2, TimeUnit.MINUTES);
        try {
            Response response = client.newCall(request).execute();
            responseCode = response.code();
            if (response.isSuccessful() == true) {
                File file = saveFile(response.body());
                NetworkUtil.installApk(activity.getApplicationContext(), file);
                return true;
        }
            response.body().close();

    } catch (IOException e) {
        e.printStackTrace();
    }
        return false;
}

    /**
     * pause and resume only flip the volatile flag, so the UI thread can call them while the
     * worker polls it.
     */
    public void pause() {
        pauseState = STATE_PAUSED;
    }

    private volatile int pauseState;

    /**
     * 下载完成后要执行的操作
     */
    protected void onDownloadFinished(Boolean result) {
        // Both outcomes dismiss the dialog and finish the activity; the failure toast is built on
        // the application context and carries the status code when one was recorded.
        super.onPostExecute(result);
        if (!result) {
            DownloadActivity.getProgressDialog(activity).dismiss();
            activity.finish();
            if (responseCode != 0) {
                Toast.makeText(activity.getApplicationContext(), "oops！,链接出错了！" + responseCode, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "oops！,下载出错了！", Toast.LENGTH_SHORT).show();
            }
        } else {
            DownloadActivity.getProgressDialog(activity).dismiss();
            activity.finish();
        }
    }

    /**
     * 进行UI更新
     */
    protected void updateDownloadProgress(Long... values) {
        // Same guard and percent rule as updateProgress, but 100 finishes the activity instead of
        // stopping a service.
        if (values[1] <= 0) {
            return;
        }
        int progress = (int) ((100 * values[0]) / values[1]);
        if (progress < 100) {
            DownloadActivity.getProgressDialog(activity).setProgress(progress);
        }
        else {
            DownloadActivity.getProgressDialog(activity).dismiss(); //dismiss it
            activity.finish();      //close it
        }
        super.onProgressUpdate(values);
    }

    public void resume() {
        pauseState = STATE_RUNNING;
    }


    @Override
    protected Boolean doInBackground(String... params) {
        return activity != null ? download(params) : downloadFile(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if (activity != null) onDownloadFinished(aBoolean); else handleResult(aBoolean);
    }

    /**
     * Runs on the UI thread before the worker starts, so the first progress update lands on a
     * dialog already shown.
     */
    @Override
    protected void onPreExecute() {
        (activity != null ? DownloadActivity.getProgressDialog(activity) : DownloadService.getProgressDialog(service)).show();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        if (activity != null) updateDownloadProgress(values); else updateProgress(values);
    }
}
