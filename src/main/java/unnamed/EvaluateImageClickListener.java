/*
 * Slot click listener: a position at or past the picture count is a placeholder and shows the
 * photo pick dialog, tagged with the position. Any other position opens the picture info screen
 * for that picture.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;

class EvaluateImageClickListener implements View.OnClickListener {
    final EvaluateImageAdapter adapter;

    final int position;

    EvaluateImageClickListener(EvaluateImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position >= adapter.activity.pictures.size()) {
            adapter.activity.photoPickDialog.show(adapter.activity.getSupportFragmentManager(), position + "");
        } else {
            EvaluateActivity.startPictureInfo(adapter.activity, position);
        }
    }
}
