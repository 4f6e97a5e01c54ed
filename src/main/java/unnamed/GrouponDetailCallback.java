/*
 * Handles the xUtils reply to a groupon detail request. On failure it sends the error code. On
 * success it parses the whole JSON into a GrouponDetailEntry and, separately, the attribute block
 * into a GrouponAttr. It then sends the entry to the handler under what. The attribute block is
 * cut out of the raw text by position before JsonRequestHelper.parseGrouponAttr reads it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.GrouponAttr;
import com.priritec.qunongzhuang.entry.GrouponDetailEntry;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;

final class GrouponDetailCallback extends RequestCallBack<String> {
    final Handler handler;
    final int what;
    final int ERROR_WHAT;

    GrouponDetailCallback(Handler handler, int what, int ERROR_WHAT) {
        this.handler = handler;
        this.what = what;
        this.ERROR_WHAT = ERROR_WHAT;
    }

    @Override
    public void onFailure(HttpException error, String message) {
        Log.e("EasyParseUtil", error.getMessage() + ";");
        handler.sendEmptyMessage(ERROR_WHAT);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // Renames each "return" key to "return_code", and $1 keeps any whitespace before the
        // colon. For example, "return" : 1 becomes "return_code" : 1.
        result = result.replaceAll("\"return\"(\\s*):", "\"return_code\"$1:");
        // 截取 "attr" 与 "share_url" 之间的属性 JSON
        int attrStart = result.indexOf("\"attr\"");
        // attrEnd is one character before "share_url", which is the separating comma. attrStart +
        // 7 skips "attr" with its quotes plus the colon, which assumes no space before the colon.
        // In ,"attr":{...},"share_url": the substring is exactly {...}. A missing marker gives
        // attrStart -1 or attrEnd -2 and takes the error path.
        int attrEnd = result.indexOf("\"share_url\"") - 1;
        if (attrStart < 0 || attrEnd < attrStart + 7) {
            handler.sendEmptyMessage(ERROR_WHAT);
            return;
        }
        String attrJson = result.substring(attrStart + 7, attrEnd);
        Gson gson = new Gson();
        Message msg = handler.obtainMessage();
        msg.what = what;

        GrouponDetailEntry dealObj = (GrouponDetailEntry) JsonRequestHelper.parseJson(GrouponDetailEntry.class, result, true);
        GrouponAttr obj = null;
        try {
            obj = (GrouponAttr) JsonRequestHelper.parseGrouponAttr(
                    GrouponAttr.class, attrJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException in the attribute block is only printed. The detail is still sent, just
        // without setAttr.
        if (null != obj) {
            dealObj.setAttr(obj);
        }

        msg.obj = dealObj;
        handler.sendMessage(msg);
    }
}
