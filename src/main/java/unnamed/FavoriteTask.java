/*
 * Runs a collect request off the main thread and shows the outcome on a menu item and a toast.
 * onPreExecute puts the holder's progress action view on the item, doInBackground posts form
 * parameters to the URL given as the first argument, and onPostExecute restores an icon and shows
 * a message. The favorite flag says whether the user is adding or removing, so success and failure
 * choose opposite icons in the two cases. errorMessage is written on the worker thread and read
 * later in onPostExecute.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.CollectionResult;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class FavoriteTask extends AsyncTask {
    private String errorMessage;
    private boolean favorite;
    private MenuItemIconHolder menuHolder;
    private Toast toast;

    public FavoriteTask(MenuItemIconHolder menuHolder, Toast toast, boolean favorite) {
        this.menuHolder = menuHolder;
        this.toast = toast;
        this.favorite = favorite;
    }

    /**
     * Returns true only when the HTTP status is 200 and the parsed return_code is 1; otherwise it
     * returns false and, where a reason is known, stores it in errorMessage.
     */
    private boolean postCollectRequest(String url) {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("app_add_collect", true);
        Response httpResponse = null;
        Request httpRequest = new Request.Builder().post(params.build()).url(url).build();
        try {
            httpResponse = new OkHttpClient().newCall(httpRequest).execute();
            if (200 != httpResponse.code()) {
                // For a 404 reply the message becomes "404". The body is closed because it is not
                // read on this path.
                this.errorMessage = httpResponse.code() + "";
                httpResponse.body().close();
                return false;
            }
            Gson gson = new Gson();
            // The server sends a "return" key; rename it and cut off anything after the JSON object
            String body = httpResponse.body().string().replaceAll("\"return\"(\\s*):", "\"return_code\"$1:");
            // Example: a body {"return" :1}\n becomes {"return_code" :1} before parsing. If
            // parsing fails or yields no object, the generic catch below returns false.
            CollectionResult collectionResult = gson.fromJson(body.substring(0, body.lastIndexOf("}") + 1).trim(), CollectionResult.class);
            Log.i(getClass().getSimpleName(), "info:" + collectionResult.getInfo() + "  code:" + collectionResult.getStatus() + "  return_code:" + collectionResult.getReturn_code());
            if (collectionResult.getReturn_code() == 1) {
                return true;
            }
            this.errorMessage = collectionResult.getInfo();
            return false;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected Boolean executeRequest(String... strings) {
        return Boolean.valueOf(postCollectRequest(strings[0]));
    }

    /**
     * A failure puts back the icon that matches the state before the request, and the toast text
     * appends errorMessage.
     */
    protected void showResult(Boolean result) {
        super.onPostExecute(result);
        if (this.favorite) {
            if (result.booleanValue()) {
                this.menuHolder.clearAndSetIcon(R.drawable.ic_favorite_checked);
                this.toast.setText("收藏成功");
                this.toast.show();
                return;
            }
            this.menuHolder.clearAndSetIcon(R.drawable.ic_favorite_normal);
            this.toast.setText("收藏失败," + this.errorMessage);
            this.toast.show();
        } else if (result.booleanValue()) {
            this.menuHolder.clearAndSetIcon(R.drawable.ic_favorite_normal);
            this.toast.setText("已取消收藏");
            this.toast.show();
        } else {
            this.menuHolder.clearAndSetIcon(R.drawable.ic_favorite_checked);
            this.toast.setText("取消收藏失败," + this.errorMessage);
            this.toast.show();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only the first string is used, as the URL.
        return executeRequest((String[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Replaces the icon with the progress action view until showResult clears it.
        this.menuHolder.setDefaultIcon();
    }
}
