/*
 * Receives the account request's outcome on the handler's thread. For what 0 it substitutes an
 * account with zero money; for what 1 it takes the UserAccount carried in obj. Both mark the
 * account loaded and refresh the money view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.entry.UserAccount;

class UserAccountHandler extends Handler {
    final PersonalCenterFragment fragment;

    UserAccountHandler(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other what values are ignored.
        switch (msg.what) {
            case 0:
                fragment.accountLoaded = true;
                fragment.account = new UserAccount();
                fragment.account.setUser_money(0);
                fragment.updateMoneyView();
                break;
            case 1:
                fragment.accountLoaded = true;
                fragment.account = (UserAccount) msg.obj;
                fragment.updateMoneyView();
                break;
        }
    }
}
