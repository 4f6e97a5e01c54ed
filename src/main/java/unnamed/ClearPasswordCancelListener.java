/*
 * Negative button of the dialog whose positive button is ClearPasswordOkListener. The activity
 * argument is not kept, so clicking only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.my.UserDetailActivity;

/**
 * Keeps the login and closes the dialog.
 */
public class ClearPasswordCancelListener implements DialogInterface.OnClickListener {

    public ClearPasswordCancelListener(UserDetailActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
