/*
 * One fragment serves four list kinds: service, goods, merchant and hotel. The type must be set
 * before the view is built, because it decides which adapter is created and which reply format is
 * parsed. A new URL or a pull-to-refresh starts page 1 on a background thread, and the load-more
 * listeners advance page and fetch again. Replies go to ManorProductHandler, which reads type,
 * page, loadingView and the adapters directly to fill the list, or to step page back after a
 * failure.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.customer.LoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 荘园出售商品列表，访问不同的接口，上下文环境类型不一样，适配器就不一样
 */

public class ManorProductFragment extends BaseListFragment {


    /**
     * Request codes that mark a reply as a first page or a next page.
     */
    private static final int MSG_FIRST_PAGE = 111;

    private static final int MSG_LOAD_MORE = 112;
    public static final int TYPE_SERVICE = 0;
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_MERCHANT = 2;
    public static final int TYPE_HOTEL = 3;
    private RecyclerView recyclerView;

    /**
     * Passed to every request; pending messages are removed in onDestroyView.
     */
    MessageHandler handler = new ManorProductHandler(this);
    LoadingView loadingView;
    ManorProductAdapter serviceAdapter;
    ManorGoodsAdapter goodsAdapter;
    MerchantListAdapter merchantAdapter;
    HotelAdapter hotelAdapter;
    String url;
    /**
     * One of the TYPE_ constants; any other value leaves the list without an adapter.
     */
    int type;

    /**
     * 1-based page of the latest request; raised before a next-page fetch and lowered again by the
     * handler when that fetch fails.
     */
    int page;

    final void loadMorePage() {
        // Raised before the thread starts, so the runnable reads the new page number when it
        // builds the URL.
        page++;
        new Thread(new LoadMorePageRunnable(this)).start();
    }

    private void loadFirstPage() {
        page = 1;
        new Thread(new LoadFirstPageRunnable(this)).start();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manor_product
                , null, false);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initContentView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.ManorProductFragment_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getActivity().getApplicationContext(), 1);

        recyclerView.addItemDecoration(itemDecoration);

        loadingView = (LoadingView) view.findViewById(R.id.ManorProductFragment_loadingView);
        loadingView.startLoading();
        // Re-applies the stored URL now that loadingView exists, which starts the page-1 request.
        setUrl(url);
        switch (type) {
            case TYPE_SERVICE:
                serviceAdapter = new ManorProductAdapter(this);
                recyclerView.setAdapter(serviceAdapter);
                break;
            case TYPE_GOODS:
                goodsAdapter = new ManorGoodsAdapter();
                recyclerView.setAdapter(goodsAdapter);
                goodsAdapter.setListener(new GoodsRetryListener(this));
                break;
            case TYPE_MERCHANT:
                merchantAdapter = new MerchantListAdapter();
                recyclerView.setAdapter(merchantAdapter);
			 	merchantAdapter.setListener(new MerchantLoadMoreListener(this));
                break;
            case TYPE_HOTEL:
                hotelAdapter = new HotelAdapter();
                recyclerView.setAdapter(hotelAdapter);
                hotelAdapter.setListener(new HotelLoadMoreListener(this));
                break;
        }
    }

    public void setUrl(String url) {
        switch (type) {
            case TYPE_SERVICE:
                if (serviceAdapter != null) {
                    serviceAdapter.clearItems();
                }
                break;
            case TYPE_GOODS:
                if (goodsAdapter != null) {
                    goodsAdapter.clearGoods();
                }
                break;
            case TYPE_MERCHANT:
                if (merchantAdapter != null) {
                    merchantAdapter.clearMerchants();
                }
                break;
            case TYPE_HOTEL:
                if (hotelAdapter != null) {
                    hotelAdapter.clearHotels();
                }
                break;
        }

        this.url = url;
        // loadingView is null until initContentView runs, so a call made before then only records
        // the URL.
        if (loadingView != null) {
            loadingView.startLoading();
            loadFirstPage();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        boolean canRefresh = false;
        // While the list is showing, the base class decides using the RecyclerView instead of the
        // given content view; the empty and failed states always allow a refresh, and any other
        // state blocks it.
        switch (loadingView.getState()) {
            case Stop:
                canRefresh = super.checkCanDoRefresh(frame, recyclerView, header);
                break;
            case Empty:
            case NetException:
                canRefresh = true;
                break;
        }
        return canRefresh;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending replies so that none of them reach views that no longer exist.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads page 1 without clearing the list first; a successful reply replaces the items.
        loadFirstPage();
    }

}
