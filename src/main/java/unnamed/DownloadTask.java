package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.priritec.qunongzhuang.service.download.DownloadService;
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

public class DownloadTask extends AsyncTask
{
    private int responseCode;
    final DownloadService service;

    public DownloadTask(DownloadService downloadservice)
    {
        super();
        service = downloadservice;
    }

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
        int i = DownloadService.getUrl(service).lastIndexOf("/");
        File file1 = new File(file, DownloadService.getUrl(service).substring(i, DownloadService.getUrl(service).length()));
        if(file1.exists())
        {
            file1.delete();
        }
        InputStream inputstream = responsebody.byteStream();
        OutputStream outputstream = new FileOutputStream(file1);
        byte buffer[] = new byte[5120];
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
        outputstream.close();
        inputstream.close();
        return file1;
    }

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
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        return Boolean.valueOf(false);
    }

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
        }
    }

    protected void updateProgress(Long values[])
    {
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

    protected Object doInBackground(Object params[])
    {
        return downloadFile((String[])params);
    }

    protected void onPostExecute(Object obj)
    {
        handleResult((Boolean)obj);
    }

    protected void onPreExecute()
    {
        DownloadService.getProgressDialog(service).show();
        super.onPreExecute();
    }

    protected void onProgressUpdate(Object values[])
    {
        updateProgress((Long[])values);
    }
}
