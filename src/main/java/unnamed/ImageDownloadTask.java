package unnamed;

import android.content.Context;

/**
 * Downloads a remote image off the UI thread, then calls sendSms with the cached file path.
 */
class ImageDownloadTask
        extends AsyncWorker {
    final SmsPlatform owner;
    private final String imageUrl;
    private final Context context;
    private final String text;
    private final ShareListener listener;

    ImageDownloadTask(SmsPlatform owner, String imageUrl, Context context, String text, ShareListener listener) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Needs the progressDialog created in shareWithImage.
        owner.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        onLoaded((String) o);
    }

    protected void onLoaded(String path) {
        super.onPostExecute(path);
        owner.progressDialog.dismiss();
        // Uses the cache path for imageUrl, not the result, which is always null.
        owner.sendSms(context, ImageFileUtils.getCachePath(imageUrl), text, listener);
    }

    @Override
    protected Object doInBackground() {
        return prepareImage();
    }

    protected String prepareImage() {
        ImageFileUtils.download(imageUrl);
        // The download result is read from the cache path, not returned.
        return null;
    }
}
