/*
 * Delete icon listener for the evaluation image grid: it opens a confirmation dialog that carries
 * the image position and a DeleteImageConfirmListener, under the fragment tag "delete".
 */
package unnamed;

import android.view.View;

class DeleteImageClickListener implements View.OnClickListener {
    final EvaluateImageAdapter adapter;

    final int position;

    DeleteImageClickListener(EvaluateImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setPosition(position);
        fragment.setListener(new DeleteImageConfirmListener(DeleteImageClickListener.this));
        fragment.show(adapter.activity.getFragmentManager(), "delete");
    }
}
