/*
 * Runs once a deletion is confirmed: it cancels the entry's task if one exists, removes the entry
 * at the given position from the adapter's list and refreshes the adapter.
 */
package unnamed;

class DeleteConfirmListener implements ConfirmListener {

    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(int position) {
        if (clickListener.adapter.items.get(position).getTask() != null) {
            clickListener.adapter.items.get(position).getTask().cancel(false);
        }
        clickListener.adapter.items.remove(position);
        clickListener.adapter.notifyDataSetChanged();
    }
}
