/*
 * Opens the photo grid for a tapped album. It hides the album list fragment and adds a new photo
 * fragment loaded with that album's index under the tag "photos". The transaction goes on the back
 * stack, so Back pops the grid and shows the list again.
 */
package unnamed;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.priritec.qunongzhuang.R;

class AlbumClickListener implements View.OnClickListener {
    final AlbumListAdapter adapter;
    final int position;

    AlbumClickListener(AlbumListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager = adapter.fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The list is hidden rather than replaced, so it keeps its state beneath the grid.
        transaction.hide(adapter.fragment);

        SelectPhotoFragment fragment = new SelectPhotoFragment();
        // The album must be loaded before the fragment is added, because its onCreateView reads
        // the album name and image list.
        fragment.loadAlbum(position);
        transaction.add(R.id.container, fragment, "photos");
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
