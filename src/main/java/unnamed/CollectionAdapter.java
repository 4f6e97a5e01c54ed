/*
 * Renders the fragment's collected items as list rows. It reads the fragment's items list directly
 * on every call and keeps no copy of its own. Rows are recycled through a view holder stored as
 * the row tag. Each bind sets the background from the item's checked flag, so a
 * notifyDataSetChanged after a selection change repaints every highlight.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;

class CollectionAdapter extends BaseAdapter {

    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions cacheHelper;

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return fragment.items != null && fragment.items.size() > 0 ? fragment.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //适配器
        CollectionViewHolder viewHolder;
        // Only a freshly inflated row looks up its child views. Recycled rows reuse the holder
        // kept in their tag, which saves a findViewById pass on each bind.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.item_icon_and_name, null);
            convertView.findViewById(R.id.layout_item).setBackgroundResource(R.color.main_bg_selector);
            viewHolder = new CollectionViewHolder(this);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imageview_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.textview_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.textview_price);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.textview_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CollectionViewHolder) convertView.getTag();
        }
        // The background is set on every bind because a recycled row may still carry the highlight
        // of a different item.
        convertView.setBackgroundColor(fragment.items.get(position).isCheck() ? fragment.getResources()
                .getColor(R.color.bg_main_theme_color) : fragment.getResources().getColor(R.color.main_bg_color));
        viewHolder.nameView.setText(fragment.items.get(position).getName());
        viewHolder.priceView.setText(fragment.getString(R.string.rmb_unit, fragment.items.get(position).getCurrent_price()));

        // The shared loader singleton fetches the icon URL in the background and puts it into this
        // row's image view.
        imageLoader.displayImage(fragment.items.get(position).getIcon(), viewHolder.iconView);
        return convertView;
    }

    public CollectionAdapter(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The owner whose items list, resources and activity each bind reads.
     */
    final CollectionFragment fragment;
}
