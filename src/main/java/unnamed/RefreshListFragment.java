/*
 * Pull-to-refresh list of merchants, loaded page by page from url. initContentView builds the
 * vertical list, the adapter and the divider, then calls loadUrl, which starts the loading view
 * and fetches page 1. Later pages come through NextPageListener calling loadNextPage, and a pull
 * calls onRefreshBegin, which reloads page 1. Both page loads run LoadFirstPageTask or
 * LoadMorePageTask on a new thread, and handler is a MerchantListHandler bound to this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshListFragment extends BaseListFragment {
    private static final int REQUEST_FIRST_PAGE = 111;
    private static final int REQUEST_NEXT_PAGE = 112;
    MerchantListAdapter adapter;
    String url;
    /**
     * Its pending messages are cleared in onDestroyView.
     */
    MessageHandler handler = new MerchantListHandler(this);
    /**
     * 1-based page number. loadFirstPage resets it to 1, and loadNextPage increments it before
     * starting its thread, so the call after page 1 moves it to 2.
     */
    int page = 1;
    LoadingView loadingView;
    private RecyclerView recyclerView;

    final void loadNextPage() {
        page++;
        new Thread(new LoadMorePageTask(this)).start();
    }

    private void loadFirstPage() {
        page = 1;
        new Thread(new LoadFirstPageTask(this)).start();
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    protected void initContentView(View rootView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.top_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this.getActivity().getApplicationContext());
        // 1 is LinearLayoutManager.VERTICAL; the divider below uses the same orientation value.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MerchantListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(new NextPageListener(this));
        adapter.setHasMore(true);

        DividerItemDecoration decoration = new DividerItemDecoration(this.getActivity().getApplicationContext(), 1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnScrollListener(adapter.getScrollListener());
        loadingView = (LoadingView) rootView.findViewById(R.id.loading);
        // url may have been set by an earlier loadUrl call, before loadingView existed; this call
        // starts that load now.
        loadUrl(url);
    }

    public void loadUrl(String url) {
        this.url = url;
        Log.e(getClass().getSimpleName(), "url :" + url);
        // Before the content view is built, loadingView is null, so the call only stores url and
        // the load waits for initContentView.
        if (loadingView != null) {
            loadingView.startLoading();
            loadFirstPage();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                     View header) {
        boolean flag = false;
        // Refresh is allowed in the Empty or NetException states whatever the scroll position. In
        // Stop it defers to the base check on recyclerView, and every other state blocks it.
        switch (loadingView.getState()) {
            case Empty:
            case NetException:
                flag = true;
                break;
            case Stop:
                flag = super.checkCanDoRefresh(frame, recyclerView, header);
                break;
            default:
                break;
        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadFirstPage();
    }
}
