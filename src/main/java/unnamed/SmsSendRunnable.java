/*
 * Requests an SMS verification code for a phone number. The act value comes from the sign-up
 * mode's page name, so the same request serves sign-up and password reset. The result arrives on
 * the activity's handler as code 100.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.ui.SignUpActivity;

/**
 * Class：SmsSendRunnable
 * 属性：activity、mobile
 * 方法：SmsSendRunnable、run
 */
public class SmsSendRunnable implements Runnable {

	/** The activity. */
	final SignUpActivity activity;
	
	/** The mobile. */
	final String mobile;

	public SmsSendRunnable(SignUpActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}
	
	@Override
	public void run() {
		FormEncodingBuilder params = new FormEncodingBuilder();
		params.add("mobile", mobile);
		params.add("is_login", "1");
		// Each SignUpMode supplies its own endpoint action.
		params.add("act", SignUpActivity.getSignUpType(activity).getPageName());
		params.add("i_type", "3");
		params.add("r_type", "1");
		
		// Code 100 keeps this result apart from the 101 and 102 codes used by
		// SignUpRequestRunnable.
		HttpUtils.postRequest(
				params.build(),ApiUrls.BASE_URL + "/sjmapi_app/index.php",
				SignUpActivity.getHandler(activity),
				100);
	}
	
}
