/*
 * Uploads a file by POST to the uploadimg endpoint as the body parameter "file", with the account
 * parameters added. The reply goes to a PicUploadCallback, which reaches back through this task to
 * the fragment and the dialog it holds.
 */
package unnamed;


import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

class PicUploadTask implements Runnable {
    final PersonalCenterFragment fragment;
    final File file;
    final SupportMessageDialogFragment dialog;

    PicUploadTask(PersonalCenterFragment fragment, File file, SupportMessageDialogFragment dialog) {
        this.fragment = fragment;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The 5000 is the connection timeout in milliseconds.
        HttpUtils client = new HttpUtils(5000);
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        ApiUrlParams.appendAccount(params);
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=uploadimg&i_type=3&r_type=1";
        client.send(HttpRequest.HttpMethod.POST, url, params, new PicUploadCallback(this));
    }
}
