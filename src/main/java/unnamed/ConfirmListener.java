package unnamed;

/**
 * Told by ConfirmDialogFragment which position the user confirmed.
 */
interface ConfirmListener {
    void onConfirm(int position);
}
