package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.uploadimage.PreviewActivity;

/**
 * Opens the preview screen at the tapped photo of the current album, in the single-album mode. It
 * passes the photo position, the album index and the combined selected count as extras. It starts
 * for result with request code 1, which the fragment's onActivityResult handles.
 */
class PhotoPreviewClickListener implements View.OnClickListener {
    final SelectPhotoAdapter adapter;
    final int position;

    PhotoPreviewClickListener(SelectPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), PreviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("albumPosition", adapter.fragment.albumPosition);
        // The "model" extra 0 selects the mode where the preview pages through the album's images.
        intent.putExtra("model", 0);
        // The preview receives the total selected count across every album, e.g. 2 picked here
        // plus 3 elsewhere gives 5.
        intent.putExtra("count", adapter.fragment.otherSelectedCount + adapter.fragment.selectedCount);
        // This is started from the fragment, not the activity, so the result comes back to the
        // fragment's onActivityResult.
        adapter.fragment.startActivityForResult(intent, 1);
    }
}
