/*
 * Recycler adapter for the share grid. The fragment's three parallel lists supply one cell per
 * platform: a centred TextView built in code, whose label and top icon come from textIds and
 * iconIds at the same position. Each bind attaches a click listener for that position.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

class ShareAdapter extends BaseRecyclerAdapter {

    final ShareDialogFragment fragment;

    ShareAdapter(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // The count follows shareMedias, so textIds and iconIds must be filled in step with it; a
        // shorter list would throw on bind.
        return fragment.shareMedias.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createShareViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        bindViewHolder((ShareViewHolder) holder, position);
    }

    public void bindViewHolder(final ShareViewHolder holder, final int position) {

        ((TextView) (holder.itemView))
                .setText(fragment.textIds.get(position).intValue());

        ((TextView) (holder.itemView))
                .setCompoundDrawablesWithIntrinsicBounds(0, fragment.iconIds
                                .get(position).intValue(), 0,
                        0);// 设置文本上的图标

        // A new listener is set on every bind, so a recycled view drops the listener of its
        // previous position.
        holder.itemView.setOnClickListener(new ShareItemClickListener(this, position));

    }

    public ShareViewHolder createShareViewHolder(final ViewGroup parent, int
            viewType) {
        // No layout is inflated; the TextView itself becomes holder.itemView, which bindViewHolder
        // casts back to TextView.
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.BLACK);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.share_text_size));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_share_item);

        ShareViewHolder holder = new ShareViewHolder(fragment, textView);
        return holder;

    }

}
