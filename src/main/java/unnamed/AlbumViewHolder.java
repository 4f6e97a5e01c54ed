/*
 * Holds the title and square cover views of one album row, looked up once when the row is created.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.SquareImage;

class AlbumViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept for access to the album list fragment.
     */
    final AlbumListFragment fragment;

    TextView titleView;
    SquareImage coverView;

    public AlbumViewHolder(AlbumListFragment fragment, View view) {
        super(view);
        this.fragment = fragment;

        titleView = (TextView) view.findViewById(R.id.album_title);
        coverView = (SquareImage) view.findViewById(R.id.album_cover);
    }
}
