/*
 * Holder for one share cell; it keeps only the owning fragment next to the item view.
 */
package unnamed;

import android.view.View;

class ShareViewHolder extends RecyclerViewHolder{

    final ShareDialogFragment fragment;

    public ShareViewHolder(ShareDialogFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }
}
