package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.ui.SignUpActivity;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Class：SignUpRequestRunnable
 * 属性：activity、code、mobile、password
 * 方法：SignUpRequestRunnable、run
 */
public class SignUpRequestRunnable implements Runnable {

	/** The activity. */
	final SignUpActivity activity;
	
	/** The mobile. */
	final String mobile;
	
	/** The password. */
	final String password;
	
	/** The code. */
	final String code;

	/**
	 * Instantiates a new sign up request runnable.
	 *
	 * @param activity the activity
	 * @param mobile the mobile
	 * @param password the password
	 * @param code the code
	 */
	public SignUpRequestRunnable(SignUpActivity activity,String mobile, String password,
			String code) {
		this.activity =activity;
		this.mobile = mobile;
		this.password = password;
		this.code = code;
	}
	
	@Override
	public void run() {
		if (SignUpActivity.getSignUpType(activity) == SignUpMode.SignUp) {
			HttpUtils.postRequest(new FormEncodingBuilder().add("password", password).build(),
						ApiUrls.BASE_URL + "/sjmapi_app/index.php" + "?act=register"+"&i_type=3"+"&r_type=1"
						+ ParamKeys.buildQueryParam("mobile") + Uri.encode(mobile)
						+ ParamKeys.buildQueryParam("code") +Uri.encode(code),
						SignUpActivity.getHandler(activity),
						101);
		}
		
		if (SignUpActivity.getSignUpType(activity) == SignUpMode.ForgerPassword) {
			HttpUtils.postRequest(new FormEncodingBuilder().add("user_pwd", password).build(),
						ApiUrls.BASE_URL + "/sjmapi_app/index.php" + "?act=password_dogetpassword"+"&i_type=3"+"&r_type=1"
						+ ParamKeys.buildQueryParam("mobile") + Uri.encode(mobile)
						+ ParamKeys.buildQueryParam("sms_verify") + Uri.encode(code),
						SignUpActivity.getHandler(activity),
						102);
		}
	}
}
