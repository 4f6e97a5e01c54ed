package unnamed;

import android.view.View;

/**
 * Handles a tap on a photo's checkbox in the grid. CompoundButton toggles its checked state before
 * calling the listener, so isChecked already shows the new state. Checking is allowed only while
 * the fragment is still under its limit; otherwise the box is unchecked again and the limit dialog
 * is shown.
 */
class CheckClickListener implements View.OnClickListener {
    final SelectPhotoAdapter adapter;
    final SelectPhotoViewHolder holder;
    final int position;

    CheckClickListener(SelectPhotoAdapter adapter, SelectPhotoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.checkBox.isChecked()) {
            if (adapter.fragment.canSelectMore) {
                // The count is raised before toggleSelected, because that method computes the
                // total and the nine-photo limit from it.
                adapter.fragment.selectedCount++;
                adapter.fragment.toggleSelected(position);
            } else {
                // The toggle is undone on screen, and the image's stored flag never changes.
                holder.checkBox.setChecked(false);
                new MaxCountDialog().show(adapter.fragment.getFragmentManager(), "max");
            }
        } else {
            // Unchecking always works and lowers the count before the toggle recomputes the label
            // and limit.
            adapter.fragment.selectedCount--;
            adapter.fragment.toggleSelected(position);
        }
    }
}
