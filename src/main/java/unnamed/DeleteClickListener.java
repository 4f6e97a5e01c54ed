/*
 * Delete button handler for one photo cell: it keeps the cell's position and, on click, shows a
 * confirmation dialog whose confirm callback removes that entry from the adapter.
 */
package unnamed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final ImagePagerAdapter adapter;

    final int position;

    DeleteClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialogFragment cdf = new ConfirmDialogFragment();
        cdf.setPosition(position);
        cdf.setListener(new DeleteConfirmListener(this));
        cdf.show(adapter.fragmentManager, "delete");
    }
}
