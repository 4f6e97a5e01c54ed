/*
 * Requests the app_uc_account endpoint through JsonRequestHelper, asking for the reply as
 * UserAccount and delivering the outcome to the fragment's accountHandler.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.UserAccount;

class UserAccountLoader implements Runnable {

    final PersonalCenterFragment fragment;

    UserAccountLoader(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?" + "act=app_uc_account&i_type=3&r_type=1";
        JsonRequestHelper.requestWithFlag(UserAccount.class, url,
                fragment.accountHandler, true);
    }
}
