/*
 * Builds request URLs for phone verification and starts xUtils HTTP requests with a 5000 ms
 * timeout. Each request passes its response to a callback that reports to the given Handler. login
 * posts email and password as form fields, fetchUserInfo uses GET, and
 * fetchUserInfoWithCredentials POSTs the account parameters added by ApiUrlParams.appendAccount.
 * These methods return at once, and the results arrive later through the Handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class LoginApi {


    /**
     * Message codes sent by LoginCallback: LOGIN_SUCCESS carries the parsed User as its object,
     * and LOGIN_FAILED carries nothing.
     */
    public static final int LOGIN_SUCCESS = 0x6f;
    public static final int LOGIN_FAILED = 0x6e;

    public static String buildVerifyCodeUrl(String phoneNum, String codeStr, boolean isRegister) {
        // Uri.encode escapes the phone number and code so that characters such as + or & cannot
        // break the query string. The boolean becomes "1" or "0".
        return ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=register_verify_code&i_type=3&r_type=1&mobile="
                + Uri.encode(phoneNum) + "&code=" + Uri.encode(codeStr) + "&is_register=" + ((isRegister) ? "1" : "0");
    }

    public static String buildVerifyPhoneUrl(String phoneNum, boolean isLogin) {

        return ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=register_verify_phone&i_type=3&r_type=1&mobile="
                + Uri.encode(phoneNum) + "&is_login=" + ((isLogin) ? "1" : "0");
    }


    public static void fetchUserInfo(String url, Handler handler, Context context) {
        Log.i("LoginUtils", "url:" + url);

        new HttpUtils(5000).send(HttpMethod.GET, url, new UserInfoCallback(handler));

    }


    public static void login(String email, String pwd, Handler handler, Context context) {

        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=login&i_type=3&r_type=1";
        RequestParams params = new RequestParams();
        params.addBodyParameter("email", email);
        params.addBodyParameter("pwd", pwd);


        new HttpUtils(5000).send(HttpMethod.POST, url, params, new LoginCallback(handler));
    }


    public static void fetchUserInfoWithCredentials(String url, Handler handler, Context context) {
        Log.i("LoginUtils", "url : " + url);

        new HttpUtils(5000).send(HttpMethod.POST, url, ApiUrlParams.appendAccount(new RequestParams()), new AccountInfoCallback(handler));

    }

}
