/*
 * Adapter and item-click listener for the home ad list. setAdvs swaps in the ads, and getView
 * loads each ad's image into a reused ImageView. onItemClick starts IndexWebActivity with the ad's
 * URL in the "url" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.IndexEntry.Advs;
import com.priritec.qunongzhuang.navigation.index.IndexWebActivity;

import java.util.ArrayList;

/**
 * Home ads under the header: one picture per ad; a tap opens the ad's page in IndexWebActivity.
 */
public class IndexListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private ArrayList<Advs> advs = new ArrayList<Advs>();

    public IndexListAdapter(Context context) {
        this.context = context;
    }

    public void setAdvs(ArrayList<Advs> advs) {
        // A null list is replaced with an empty one, so getCount and getItem never dereference
        // null.
        this.advs = advs != null ? advs : new ArrayList<Advs>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return advs.size();
    }

    @Override
    public Advs getItem(int position) {
        return advs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be an ImageView, because both a recycled row and a freshly
        // inflated one are cast to it directly.
        ImageView image = (ImageView) (convertView != null ? convertView
                : View.inflate(parent.getContext(), R.layout.item_index_adv, null));
        ImageLoader.getInstance().displayImage(getItem(position).getImg(), image);
        return image;
    }

    /** position counts the list's header, so the ad is taken from the list itself. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Header rows yield an item that is not an Advs and are ignored. An ad whose URL is null
        // or empty does nothing when tapped.
        if (item instanceof Advs && !TextUtils.isEmpty(((Advs) item).getUrl())) {
            context.startActivity(new Intent(context, IndexWebActivity.class).putExtra("url", ((Advs) item).getUrl()));
        }
    }
}
