/*
 * AsyncTask form of the order delete. Its constructor shows a blocking progress dialog on the
 * fragment. doInBackground then posts the comma-joined ids synchronously with OkHttp and parses
 * the reply into the fragment's deleteResult. onPostExecute runs on the UI thread and either
 * removes matching goods and tells the fragment, or shows a toast. It reads and writes the
 * fragment's progressDialog, deleteResult, goods and selectedOption, so it must be built and
 * executed from the UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class DeleteOrderTask extends AsyncTask<String, String, Boolean> {
    final OrderListFragment owner;
    private String[] ids;

    /**
     * Creates and shows the dialog at construction time, replacing whatever dialog the fragment
     * held, so the dialog is already up before the background work starts.
     */
    public DeleteOrderTask(OrderListFragment owner) {
        this.owner = owner;
        owner.progressDialog = new ProgressDialog(owner.getActivity());
        owner.progressDialog.setMessage(owner.getString(R.string.txt_circle_loading));
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.setCanceledOnTouchOutside(false);
        owner.progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // params[0] must be the comma-joined id list; the split copy is kept so onPostExecute can
        // match goods rows against each id.
        this.ids = params[0].split(",");
        OkHttpClient client = new OkHttpClient();
        FormEncodingBuilder call = HttpUtils.buildBaseParams("my_order_del_multiterm", true);
        call.add("id", params[0]);
        call.add("options", this.owner.selectedOption);
        client.setConnectTimeout(5L, TimeUnit.SECONDS);
        Request request = new Request.Builder().post(call.build()).url(ApiUrls.BASE_URL + "/sjmapi_app/index.php").build();
        try {
            Response response = client.newCall(request).execute();
            // Any status other than 200 counts as failure; the body is closed so the connection is
            // released without being read.
            if (200 != response.code()) {
                response.body().close();
                return Boolean.valueOf(false);
            }
            // "return" is a Java keyword and cannot be a field name, so the key is renamed to
            // "return_code" before Gson maps it onto ResultInfo; $1 keeps any whitespace before
            // the colon.
            this.owner.deleteResult = new Gson().fromJson(response.body().string().replaceAll("\"return\"(\\s*):", "\"return_code\"$1:"), ResultInfo.class);
            return Boolean.valueOf(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Boolean.valueOf(false);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        this.owner.progressDialog.dismiss();
        // False covers both a non-200 status and an IOException; true only means deleteResult was
        // parsed, and the server may still report failure in it.
        if (result.booleanValue()) {
            if (this.owner.deleteResult.getReturn_code() == 1 && this.owner.deleteResult.getUser_login_status() == 1) {
                for (int i = 0; i < this.ids.length; i++) {
                    // Scans goods from the end so removing index j does not shift rows still to be
                    // visited; the break stops after the first match for each id.
                    for (int j = this.owner.goods.size() - 1; j >= 0; j--) {
                        if (this.owner.goods.get(j).getOrder_id().equals(this.ids[i])) {
                            this.owner.goods.remove(j);
                            break;
                        }
                    }
                }
                this.owner.onDeleteSuccess();
            } else {
                Toast.makeText(this.owner.getActivity(), "删除失败" + this.owner.deleteResult.getInfo(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.owner.getActivity(), "删除失败:" + this.owner.getString(R.string.network_exception), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }
}
