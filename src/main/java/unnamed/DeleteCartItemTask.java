/*
 * Deletes one cart item on the server and updates the cart when that succeeds. The constructor
 * shows a progress dialog, so it must run on the main thread. doInBackground posts the delete for
 * the goods at the stored position and returns whether status 200 came back. onPostExecute
 * dismisses the dialog, then either removes the row and refreshes the total and select-all box, or
 * shows a network error. finished tells the cancel listener whether the result has already
 * arrived.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class DeleteCartItemTask extends AsyncTask {

    final CartFragment cartFragment;

    /**
     * This is read in the background and again on completion, and both times it must index the
     * same goods in the adapter.
     */
    int position;

    boolean finished;

    private ProgressDialog progressDialog;

    public DeleteCartItemTask(CartFragment cartFragment, int position) {

        this.cartFragment = cartFragment;
        this.position = position;
        finished = false;

        if (this.progressDialog == null) {

            progressDialog = new ProgressDialog(cartFragment.getActivity());
            progressDialog.setMessage("\u5220\u9664\u4e2d...");
            progressDialog.setCanceledOnTouchOutside(false);
            // Pressing back cancels the dialog, and through DeleteCancelListener the task. Touches
            // outside the dialog do not cancel it.
            progressDialog.setOnCancelListener(new DeleteCancelListener(this, cartFragment));
        }

        progressDialog.show();

    }

    /**
     * Sends the delete request for the item at the task's position.
     *
     * @return true when the server answers with status 200
     */
    protected Boolean deleteCartItem(Integer... params) {

        FormEncodingBuilder requestParams = new FormEncodingBuilder();
        // The account fields come from application-wide values, and the item is identified by both
        // its deal id and its cart id.
        requestParams
                .add("i_type", "3")
                .add("r_type", "1")
                .add("act", "del_cart")
                .add("email", QNZApplication.loginName)
                .add("pwd", QNZApplication.password)
                .add("deal_id", cartFragment.adapter.getGoods().get(position).getDeal_id())
                .add("cart_id", cartFragment.adapter.getGoods().get(position).getId());

        OkHttpClient httpclient = new OkHttpClient();
        // Only the connect timeout is set. A connection that takes longer than 5000 ms raises an
        // IOException, which counts as a failed delete.
        httpclient.setConnectTimeout(5000L, TimeUnit.MILLISECONDS);

        Request httpGet = new Request.Builder()
                .url(ApiUrls.BASE_URL + "/sjmapi_app/index.php")
                .post(requestParams.build()).build();

        Boolean isSuccessDelete = false;
        try {
            Response response = httpclient.newCall(httpGet).execute();
            // Any other code, including other 2xx codes, counts as a failure.
            if (200 == response.code()) {
                isSuccessDelete = true;
            } else {
                isSuccessDelete = false;
            }
            // Closes the body to release the connection; its content is never read.
            response.body().close();
        } catch (IOException e) {
            isSuccessDelete = false;
        }

        return isSuccessDelete;
    }

    protected void onDeleteResult(Boolean isSuccessDelete) {
        finished = true;
        progressDialog.dismiss();

        if (isSuccessDelete) {
            cartFragment.adapter.removeItem(position);
            cartFragment.updateTotalText();
            cartFragment.selectAllBox.setChecked(cartFragment.allSelected());
        } else {
            cartFragment.showToast(R.string.net_error);
        }
        super.onPostExecute(isSuccessDelete);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The position comes from the constructor, not from params.
        return deleteCartItem((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onDeleteResult((Boolean) o);
    }
}
