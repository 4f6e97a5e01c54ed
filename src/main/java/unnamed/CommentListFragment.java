/*
 * Builds the review URL from the hosting CommentDetailActivity, then fetches pages on background
 * threads through HttpUtils, passing the page number as the reply code. CommentListHandler uses
 * that code to tell the first page from later ones. It also clears loading, sets pageTotal and
 * fills the adapter. The scroll listener asks for the next page once the last row shows, no
 * request is pending and page is below pageTotal.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.comment.CommentDetailActivity;
import com.priritec.qunongzhuang.customer.LoadingView;

/**
 * One page of CommentDetailActivity: act=app_dp_list for the item, page by page as the list
 * reaches its end; with is_img only the reviews with pictures. The reply's what is the page asked.
 */
public class CommentListFragment extends Fragment implements AbsListView.OnScrollListener, Runnable {
    boolean imagesOnly;
    int page;
    /**
     * Starts at 0, so scrolling requests nothing more until the first reply sets the real total.
     */
    int pageTotal;
    /**
     * Set before each request starts and cleared by the handler, which keeps scroll events from
     * starting duplicate requests.
     */
    boolean loading;
    String url;
    LoadingView loadingView;
    final CommentListAdapter adapter = new CommentListAdapter();
    final MessageHandler handler = new CommentListHandler(this);

    /**
     * The flag travels in the arguments bundle so a fragment recreated by the system keeps its
     * filter.
     */
    static CommentListFragment newInstance(boolean imagesOnly) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_img", imagesOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        imagesOnly = getArguments().getBoolean("is_img");
        CommentDetailActivity activity = (CommentDetailActivity) getActivity();
        // A manor's reviews are asked for with type=supplier, any other item's with type=deal.
        url = (CommentDetailActivity.isManor(activity)
                ? ApiUrls.DEAL_COMMENT_LIST_URL.replace("&type=" + ApiUrls.DEAL_TYPE, "&type=" + ApiUrls.SUPPLIER_TYPE)
                : ApiUrls.DEAL_COMMENT_LIST_URL)
                + ApiUrls.ID_PARAM + CommentDetailActivity.getDealId(activity) + (imagesOnly ? ApiUrls.IMG_PARAM : "");
        ListView listView = (ListView) view.findViewById(R.id.refund_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        loadingView = (LoadingView) view.findViewById(R.id.loading_view);
        loadingView.startLoading();
        loadPage(1);
        return view;
    }

    /**
     * page is set before the thread starts, and run reads the field when it executes. On a
     * later-page failure the handler steps page back so scrolling retries it.
     */
    void loadPage(int page) {
        this.page = page;
        loading = true;
        new Thread(this).start();
    }

    @Override
    public void run() {
        HttpUtils.getRequest(url + ApiUrls.PAGE_PARAM + page, handler, page);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 stops an empty list from triggering loads. For example, 20 rows,
        // first visible 12 and 8 visible give 20 ≥ 20, so page 2 is requested if pageTotal is at
        // least 2.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && page < pageTotal) {
            loadPage(page + 1);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops queued replies so they are not applied to views of a destroyed layout.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
