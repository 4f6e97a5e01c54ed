/*
 * Shows the user's account balance on AccountBalanceActivity from replies to the balance request.
 * A reply with code 100 parses the inherited response into UserAccount and writes its money into
 * the balance view. Network and server errors show a toast and a zero balance instead.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Message;
import android.view.View;

import com.priritec.qunongzhuang.entry.newEntry.UserAccount;
import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;

public class AccountBalanceHandler extends MessageHandler {
	
	
	final AccountBalanceActivity activity;

	public AccountBalanceHandler(AccountBalanceActivity accountBalanceActivity) {
		super();
		activity = accountBalanceActivity;
	}

	@Override
	public void onNetworkError(Message msg) {
		activity.showToast(R.string.network_exception);
		AccountBalanceActivity.getBalanceView(activity).setText(
				activity.getString(R.string.account_balance, "0"));
	}

	@Override
	public void onServerError(Message msg) {
		activity.showToast(R.string.network_exception);
		AccountBalanceActivity.getBalanceView(activity).setText(
				activity.getString(R.string.account_balance, "0"));
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The progress bar is hidden for every message, whatever its code, so the spinner stops
		// even when the code matches no case.
		AccountBalanceActivity.getProgressBar(activity).setVisibility(View.GONE);
		switch (msg.what) {
		case 100:
			UserAccount entry = gson.fromJson(
					response,
					UserAccount.class);
			AccountBalanceActivity.getBalanceView(activity).setText(
					activity.getString(R.string.account_balance,
							entry.getUser_info().getMoney()));

			break;
		}
	}
}
