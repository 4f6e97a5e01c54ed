/*
 * Handles the reply to the avatar upload POST sent by PicUploadTask. On an HTTP failure, or on a
 * reply with a non-zero error code, it shows a toast. On error code 0 it passes the parsed result
 * to the fragment. In every case it dismisses the task's progress dialog.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.UploadImageResult;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PicUploadCallback extends RequestCallBack<String> {
    final PicUploadTask task;

    PicUploadCallback(PicUploadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Log.i(getClass().getSimpleName(), "exception " + s);
        Toast.makeText(task.fragment.getActivity(), "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
        task.dialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.i(getClass().getSimpleName(), "result :" + responseInfo.result);
        // The body is parsed as JSON into UploadImageResult. Only an error field of 0 counts as
        // success; any other value puts the server's msg into the toast.
        UploadImageResult result = new Gson().fromJson(responseInfo.result, UploadImageResult.class);
        if (result.getError() == 0) {
            task.fragment.onAvatarUploaded(result);
        } else {
            Toast.makeText(task.fragment.getActivity(), "上传失败" + result.getMsg(), Toast.LENGTH_SHORT).show();
        }
        task.dialog.dismiss();
    }
}
