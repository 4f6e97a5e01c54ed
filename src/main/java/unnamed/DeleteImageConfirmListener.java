/*
 * Removes the picture at the confirmed position from the activity's list, after cancelling that
 * picture's task if it has one, then refreshes the adapter.
 */
package unnamed;

class DeleteImageConfirmListener implements ConfirmListener {
    final DeleteImageClickListener clickListener;

    DeleteImageConfirmListener(DeleteImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(int position) {
        if (clickListener.adapter.activity.pictures.get(position).getTask() != null) {
            clickListener.adapter.activity.pictures.get(position).getTask().cancel(false);
        }
        clickListener.adapter.activity.pictures.remove(position);
        // Removal shifts later pictures down by one, so the rows must rebind.
        clickListener.adapter.notifyDataSetChanged();
    }
}
