/*
 * Negative button of the quit dialog: it only dismisses the dialog, and the constructor keeps
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.my.SettingActivity;

/**
 * Keeps the login and closes the dialog.
 */
public class QuitNegativeListener implements DialogInterface.OnClickListener {
    public QuitNegativeListener(SettingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
