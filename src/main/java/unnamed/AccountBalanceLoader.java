package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;

public class AccountBalanceLoader implements Runnable {
	public AccountBalanceLoader(AccountBalanceActivity accountBalanceActivity) {
		activity = accountBalanceActivity;
	}

	final AccountBalanceActivity activity;

	@Override
	public void run() {
		HttpUtils.getRequest(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=app_uc_money&i_type=3&r_type=1"
				+ "&email=" + Uri.encode(QNZApplication.loginName) + "&pwd=" + Uri.encode(QNZApplication.password),
				AccountBalanceActivity.getCallback(activity),
				100);
	}

}
