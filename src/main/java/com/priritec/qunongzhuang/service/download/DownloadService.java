/*
 * Downloads the file named by the "url" extra with a DownloadTask, and prepares a horizontal
 * ProgressDialog that uses the system-alert window type so a service can display it without an
 * activity. The service cannot be bound. Other classes reach its private url, dialog and task only
 * through the static getters, and triggerCancelDialog opens the private cancel confirmation for
 * them.
 */
package com.priritec.qunongzhuang.service.download;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import unnamed.CancelDownloadListener;
import unnamed.ContinueDownloadListener;
import unnamed.DownloadDialogCancelListener;
import unnamed.DownloadTask;

public class DownloadService extends Service {
    private String url;
    private ProgressDialog progressDialog;
    private DownloadTask downloadTask;

    /**
     * Builds a confirmation dialog whose buttons go to the cancel and continue listeners. A
     * Service has no activity window token, so the system-alert window type must be set before
     * show.
     */
    private void showCancelDialog(){
        AlertDialog cancelDialog = new AlertDialog.Builder(this)
                .setMessage("是否取消下载?")
                .setPositiveButton("取消", new CancelDownloadListener(this))
                .setNegativeButton("继续", new ContinueDownloadListener(this))
                .create();
        cancelDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        cancelDialog.show();
    }

    public static void triggerCancelDialog(DownloadService service){
        service.showCancelDialog();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system delivers when it restarts the service, or a missing url
        // stops the service without starting a download.
        url = intent != null ? intent.getStringExtra("url") : null;
        if(url == null){
            this.stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setOnCancelListener(new DownloadDialogCancelListener(this));
        // The dialog is only configured here, not shown. Cancelling it is handled by
        // DownloadDialogCancelListener.
        progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        downloadTask = new DownloadTask(this);
        downloadTask.execute(url);
        // The default return value lets the system restart the service with a null intent, which
        // the check above handles.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each of these static getters returns null until onStartCommand has run with a non-null url.
     */
    public static DownloadTask getDownloadTask(DownloadService service){
        return service.downloadTask;
    }

    public static ProgressDialog getProgressDialog(DownloadService service){
        return service.progressDialog;
    }

    public static String getUrl(DownloadService service){
        return service.url;
    }
}
