/*
 * Cancel listener for the update dialog; it takes no action, and the dialog closes on its own.
 */
package unnamed;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final UpdateChecker checker;


    CancelListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 直接关闭就行了
    }

}
