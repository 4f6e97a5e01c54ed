/*
 * Posts the new password from the activity's edit field, together with the account parameters
 * ApiUrlParams adds, to the password endpoint. ParseStringCallback is given the activity's
 * handler, UserInfo as the type to parse into, and the success and error what codes.
 */
package unnamed;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.priritec.qunongzhuang.entry.UserInfo;
import com.priritec.qunongzhuang.navigation.user.ChangePwdActivity;

public class ChangePwdRequest implements Runnable {
    final ChangePwdActivity activity;
    public ChangePwdRequest(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The account and the new password go in a POST body, not in the address.
        RequestParams params = ApiUrlParams.appendAccount(new RequestParams());
        params.addBodyParameter("newpassword", ChangePwdActivity.getNewPwdEdit(activity).getText().toString());
        // HttpUtils takes 5 * 1000 as its connection timeout in milliseconds, that is 5 seconds.
        new HttpUtils(5 * 1000).send(HttpRequest.HttpMethod.POST, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=pwd&i_type=3&r_type=1", params,
                new ParseStringCallback(activity.handler, UserInfo.class, true, JsonRequestHelper.SUCCESS_WHAT, JsonRequestHelper.ERROR_WHAT));
    }
}
