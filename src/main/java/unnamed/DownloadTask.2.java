package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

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

public class DownloadTask extends AsyncTask<String, Long, Boolean> {

    final DownloadActivity activity;
    public final int STATE_RUNNING = 0;
    public final int STATE_PAUSED = 1;
    File outputFile;

    public DownloadTask(DownloadActivity activity) {
        this.activity = activity;
    }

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
        OutputStream os = new FileOutputStream(outputFile);
        byte[] buffer = new byte[1024 * 5];   //5k buffer
        long total = body.contentLength();
        int len;
        long sums = 0;
        publishProgress(0L, total);   //动态更新数据
        while((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
            sums += len;
            waitWhilePaused();
            publishProgress(sums, total);   //动态更新数据
        }
        os.flush();
        os.close();
        is.close();
        return outputFile;
    }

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

    } catch (IOException e) {
        e.printStackTrace();
    }
        return false;
}

    public void pause() {
        pauseState = STATE_PAUSED;
    }

    private int pauseState;

    /**
     * 下载完成后要执行的操作
     */
    protected void onDownloadFinished(Boolean result) {
        super.onPostExecute(result);
        if (!result) {
            DownloadActivity.getProgressDialog(activity).dismiss();
            if (responseCode != 0) {
                Toast.makeText(activity.getApplicationContext(), "oops！,链接出错了！" + responseCode, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "oops！,下载出错了！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private int responseCode;

    /**
     * 进行UI更新
     */
    protected void updateProgress(Long... values) {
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
        return download(params);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        onDownloadFinished(aBoolean);
    }

    @Override
    protected void onPreExecute() {
        DownloadActivity.getProgressDialog(activity).show();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        updateProgress(values);
    }
}
