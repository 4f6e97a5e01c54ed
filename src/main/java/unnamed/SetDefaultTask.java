/*
 * Makes one delivery address the default on the server and mirrors the change in the list.
 * Construction shows a progress dialog. doInBackground posts the request with the account form
 * fields. onPostExecute then runs on the UI thread, dismisses the dialog, and either moves the
 * default flag or shows an error toast. Cancelling the dialog cancels the task through
 * SetDefaultCancelListener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SetDefaultTask extends AsyncTask<Integer, Integer, Boolean> {

    final DeliveryListActivity activity;

    private ProgressDialog progressDialog;
    private boolean dismissed;
    /**
     * Row index used both for the request id and for flagging the row afterwards, so the list must
     * keep its order while the task runs.
     */
    private int position;


    public SetDefaultTask(DeliveryListActivity activity, int position) {
        super();

        this.activity = activity;
        this.position = position;

        if (null == progressDialog) {
            progressDialog = new ProgressDialog(activity);

            progressDialog.setMessage("设置中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new SetDefaultCancelListener(this, activity));
        }
        // The dialog is shown from the constructor, so the task has to be created on the UI
        // thread.
        progressDialog.show();
    }

    protected Boolean requestSetDefault(Integer... params) {
        String setDefaultUrl = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=app_uc_consignee&i_type=3&r_type=1&id="
                + activity.adapter.getDeliveries().get(position).getId();

        OkHttpClient http = new OkHttpClient();
        http.setConnectTimeout(5 * 1000, TimeUnit.MILLISECONDS);

        Request.Builder requstBuilder = new Request.Builder();
        Request request = requstBuilder.url(setDefaultUrl).post(ApiUrlParams.appendAccount(new FormEncodingBuilder()).build()).build();

        try {
            Response response = http.newCall(request).execute();
            String json = response.body().string();

            // Success requires HTTP 200 and a "return" field that parses to 1. For example
            // {"return":"1"} yields true, while {"return":"0"} or a missing field yields false.
            if (200 == response.code()) {
                HashMap<String, String> map = new Gson().fromJson(json, new SetDefaultResultType(this).getType());
                if (null != map && null != map.get("return")) {
                    int r = Integer.parseInt(map.get("return"));
                    if (1 == r) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }

    protected void handleSetDefaultResult(Boolean result) {
        progressDialog.dismiss();
        if (result) {
            // clearDefault runs before the new flag is set, so only the chosen address stays
            // marked, provided at most one was marked before.
            activity.adapter.clearDefault();
            activity.adapter.getDeliveries().get(position).setIs_default(1);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showToast(R.string.error_unknown);
        }
        super.onPostExecute(result);
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        return requestSetDefault(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleSetDefaultResult(result);
    }

}
