/*
 * Downloads the file at "url" with a DownloadTask that reports to a horizontal progress dialog.
 * Canceling that dialog goes to DownloadDismissListener, and the pause dialog's listeners either
 * continue or end the download through the static accessors. Without a URL the screen closes at
 * once.
 */
package com.priritec.qunongzhuang.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import unnamed.DownloadCancelClickListener;
import unnamed.DownloadCancelListener;
import unnamed.DownloadDismissListener;
import unnamed.DownloadRetryListener;
import unnamed.DownloadTask;

/**
 * 下载新版安装包（"url"），可暂停：取消进度框即暂停并询问是否取消下载
 */
public class DownloadActivity extends Activity {
    public String downloadUrl;
    private ProgressDialog progressDialog;
    private DownloadTask downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadUrl = getIntent().getStringExtra("url");
        // No URL means nothing to download, so the screen ends before creating the dialog or the
        // task.
        if (downloadUrl == null) {
            finish();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back or an outside tap on the progress dialog is handled by this listener instead of
        // closing silently.
        progressDialog.setOnCancelListener(new DownloadDismissListener(this));
        downloadTask = new DownloadTask(this);
        downloadTask.execute(downloadUrl);
    }

    private void showPauseDialog() {
        // "取消" ends the download through DownloadCancelClickListener, "继续" goes to
        // DownloadRetryListener, and dismissing the dialog goes to DownloadCancelListener.
        new AlertDialog.Builder(this)
                .setMessage("是否取消下载?")
                .setPositiveButton("取消", new DownloadCancelClickListener(this))
                .setNegativeButton("继续", new DownloadRetryListener(this))
                .setOnCancelListener(new DownloadCancelListener(this))
                .show();
    }

    // 暂停中的任务先放行，才能结束
    private void cancelDownload() {
        downloadTask.resume();
        // cancel(true) also interrupts the task's thread if it is still running.
        downloadTask.cancel(true);
        finish();
    }

    /**
     * These static accessors give the listener classes access to private members and methods.
     */
    public static ProgressDialog getProgressDialog(DownloadActivity activity) {
        return activity.progressDialog;
    }

    public static DownloadTask getDownloadTask(DownloadActivity activity) {
        return activity.downloadTask;
    }

    public static void cancelDownload(DownloadActivity activity) {
        activity.cancelDownload();
    }

    public static void showPauseDialog(DownloadActivity activity) {
        activity.showPauseDialog();
    }
}
