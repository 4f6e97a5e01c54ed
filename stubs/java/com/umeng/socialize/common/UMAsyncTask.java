// Stand-in for the Umeng social SDK (not served by any registry): runs doInBackground on a thread and onPostExecute on the main looper.
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public abstract class UMAsyncTask<Result> {
    protected void onPreExecute() {
    }

    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    public void execute() {
        onPreExecute();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Result result = doInBackground();
            main.post(() -> onPostExecute(result));
        }).start();
    }
}
