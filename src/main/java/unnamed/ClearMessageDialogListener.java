/*
 * Confirm button listener for clearing messages: it closes the dialog first, then asks the
 * activity to delete every message through the static callDeleteAll hook.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.user.InformActivity;

public class ClearMessageDialogListener implements DialogInterface.OnClickListener {

    final InformActivity activity;

    public ClearMessageDialogListener(InformActivity informActivity) {
        this.activity = informActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        InformActivity.callDeleteAll(activity);
    }
}
