/*
 * Cancels the delete task when its progress dialog is cancelled, unless the task has already
 * posted its result. cancel(true) may interrupt the running request.
 */
package unnamed;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnCancelListener {

    final DeleteCartItemTask task;

    final CartFragment cartFragment;

    DeleteCancelListener(DeleteCartItemTask task, CartFragment cartFragment) {
        this.task = task;
        this.cartFragment = cartFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (task.finished == false) {
            task.cancel(true);
        }
    }
}
