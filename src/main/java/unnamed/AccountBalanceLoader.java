/*
 * Posts the account form built by ApiUrlParams.appendAccount to the app_uc_money endpoint with the
 * activity's callback. It passes code 100, the value AccountBalanceHandler switches on.
 */
package unnamed;


import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;
import com.squareup.okhttp.FormEncodingBuilder;

public class AccountBalanceLoader implements Runnable {
	public AccountBalanceLoader(AccountBalanceActivity accountBalanceActivity) {
		activity = accountBalanceActivity;
	}

	final AccountBalanceActivity activity;

	@Override
	public void run() {
		HttpUtils.postRequest(ApiUrlParams.appendAccount(new FormEncodingBuilder()).build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=app_uc_money&i_type=3&r_type=1",
				AccountBalanceActivity.getCallback(activity),
				100);
	}

}
