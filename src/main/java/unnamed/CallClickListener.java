/*
 * Click handler for a store row's call button: it keeps the store item and the list's parent view,
 * and on click dials the item's phone number using the parent's context.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.entry.NewStoreInfoEntry;

class CallClickListener implements View.OnClickListener {

    final StoreListAdapter outer;

    final NewStoreInfoEntry.StoreInfoItem item;

    final ViewGroup parent;

    CallClickListener(StoreListAdapter outer, NewStoreInfoEntry.StoreInfoItem item, ViewGroup parent) {
        this.outer = outer;
        this.item = item;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        PhoneUtils.dialPhone(parent.getContext(), item.getTel());
    }
}
