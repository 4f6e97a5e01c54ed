/*
 * Shows the device's photo albums as a vertical list taken from the AlbumManager. While creating
 * that list it also commits a transaction that hides itself and adds the first album's photo grid
 * on the back stack. The user therefore lands in album 0's grid, and Back reveals the album list.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.priritec.qunongzhuang.R;

import java.util.ArrayList;

public class AlbumListFragment extends Fragment {

    /**
     * The album list is shared with AlbumListAdapter, which reads its size and items directly.
     */
    ArrayList<ImageAlbum> albums;
    AlbumListAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is built in code with match_parent sizing, so no layout file is involved.
        RecyclerView view = new RecyclerView(getActivity().getApplicationContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        albums = AlbumManager.getInstance(getActivity()).getAlbums();
        adapter = new AlbumListAdapter(this);

        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.hide(this);
        SelectPhotoFragment fragment = new SelectPhotoFragment();
        // Album 0 is opened at once, which assumes the manager returned at least one album.
        fragment.loadAlbum(0);

        transaction.add(R.id.container, fragment, "photos");
        // Putting the grid on the back stack makes Back reveal this hidden list rather than leave.
        transaction.addToBackStack(null);
        transaction.commit();

        return view;
    }

}
