package unnamed;

class DeleteConfirmListener2 implements ConfirmListener {
    final DeleteImageClickListener clickListener;

    DeleteConfirmListener2(DeleteImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(int position) {
        if (clickListener.adapter.activity.pictures.get(position).getTask() != null) {
            clickListener.adapter.activity.pictures.get(position).getTask().cancel(false);
        }
        clickListener.adapter.activity.pictures.remove(position);
        clickListener.adapter.notifyDataSetChanged();
    }
}
