package unnamed;


import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;

public class AccountBalanceLoader implements Runnable {
	public AccountBalanceLoader(AccountBalanceActivity accountBalanceActivity) {
		activity = accountBalanceActivity;
	}

	final AccountBalanceActivity activity;

	@Override
	public void run() {
		HttpUtils.getRequest(ApiUrls.BASE_URL + ApiUrlParams.appendAccount("/sjmapi_app/index.php?act=app_uc_money&i_type=3&r_type=1"),
				AccountBalanceActivity.getCallback(activity),
				100);
	}

}
