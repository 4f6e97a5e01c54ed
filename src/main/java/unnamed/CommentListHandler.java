/*
 * Handles each page reply from CommentListFragment. msg.what is the requested page, and on failure
 * arg1 equal to 1 marks the first page.
 */
package unnamed;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.CommentListEntry;

import java.util.ArrayList;

/**
 * Reply of one review page: page 1 fills the list (or shows the empty state), later pages add to it.
 */
class CommentListHandler extends MessageHandler {
    final CommentListFragment fragment;

    CommentListHandler(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkError(Message msg) {
        fragment.loading = false;
        // A failed first page shows the network error state. A failed later page rolls page back
        // so the next scroll asks for it again.
        if (msg.arg1 == 1) {
            fragment.loadingView.setLoadState_NetWorkException();
        } else {
            fragment.page--;
        }
    }

    @Override
    public void onServerError(Message msg) {
        onNetworkError(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A code below 1 is not a page reply and leaves the loading flag untouched.
        if (msg.what < 1) {
            return;
        }
        fragment.loading = false;
        CommentListEntry entry = null;
        try {
            entry = gson.fromJson(response, CommentListEntry.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // An unreadable or empty page shows the empty state only on page 1. A later empty page
        // simply adds nothing.
        if (entry == null || entry.getDp_list() == null || entry.getDp_list().isEmpty()) {
            if (msg.what == 1) {
                fragment.loadingView.setStateEmpty();
            }
            return;
        }
        // Without page info the current page counts as the last. For example, page 3 without it
        // sets pageTotal to 3 and stops further requests.
        fragment.pageTotal = entry.getPage() != null ? entry.getPage().getPage_total() : msg.what;
        if (msg.what == 1) {
            fragment.loadingView.stopLoading();
            // The copy gives the adapter its own list, which later pages extend through
            // getComments.
            fragment.adapter.setComments(new ArrayList<CommentListEntry.Dp_listEntity>(entry.getDp_list()));
        } else {
            fragment.adapter.getComments().addAll(entry.getDp_list());
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
