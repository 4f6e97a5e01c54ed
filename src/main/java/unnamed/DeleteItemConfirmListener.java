/*
 * When the delete dialog's confirm button is pressed, dismisses that dialog and starts a
 * DeleteCartItemTask for the stored position. The task shows its own progress dialog as soon as it
 * is constructed.
 */
package unnamed;

import android.content.DialogInterface;

class DeleteItemConfirmListener implements DialogInterface.OnClickListener {

    final CartFragment cartFragment;

    final int position;

    DeleteItemConfirmListener(CartFragment cartFragment, int position) {
        this.cartFragment = cartFragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        DeleteCartItemTask deleteCartItemTask = new DeleteCartItemTask(cartFragment, position);
        deleteCartItemTask.execute(new Integer[0]);
    }
}
