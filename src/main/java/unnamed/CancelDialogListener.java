/*
 * Dialog button listener whose click only closes the dialog, leaving the message list and the
 * activity's state untouched.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.user.InformActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    final InformActivity activity;

    public CancelDialogListener(InformActivity informActivity) {
        this.activity = informActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
