/*
 * Downloads a remote share image off the UI thread and then hands the SMS to the owning
 * SmsPlatform. onPreExecute shows the owner's progressDialog, so the owner must create it before
 * execute is called. doInBackground downloads the URL, and onPostExecute then dismisses the dialog
 * and calls sendSms with the cache path derived from that same URL.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.BitmapUtils;

class ImageDownloadTask
        extends UMAsyncTask {
    final SmsPlatform owner;
    private final String imageUrl;
    private final Context context;
    private final String text;
    private final SnsPostListener listener;

    ImageDownloadTask(SmsPlatform owner, String imageUrl, Context context, String text, SnsPostListener listener) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        onLoaded((String) o);
    }

    /**
     * The path argument is not used here; the image path passed to sendSms comes from
     * BitmapUtils.getCachePath(imageUrl) instead.
     */
    protected void onLoaded(String path) {
        super.onPostExecute(path);
        owner.progressDialog.dismiss();
        owner.sendSms(context, BitmapUtils.getCachePath(imageUrl), text, listener);
    }

    @Override
    protected Object doInBackground() {
        return prepareImage();
    }

    protected String prepareImage() {
        BitmapUtils.download(imageUrl);
        return null;
    }
}
