/*
 * When a thumbnail in a comment's image grid is tapped, opens the photo viewer with that comment's
 * full-size images under "pics" and the tapped index under "current".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.priritec.qunongzhuang.ui.ScanPhotoActivity;

class CommentImageClickListener implements AdapterView.OnItemClickListener {
	final CommentPreviewAdapter adapter;
	/**
	 * Row of the comment whose images are shown. The position argument of onItemClick is the
	 * tapped image instead.
	 */
	int position;

	public CommentImageClickListener(CommentPreviewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(parent.getContext(),ScanPhotoActivity.class);
		// Looks the comment up at click time, so it reads whatever list the adapter holds at that
		// moment.
		intent.putStringArrayListExtra("pics", adapter.comments.get(this.position).getOimages());
		intent.putExtra("current",position);
		parent.getContext().startActivity(intent);
	}
}
