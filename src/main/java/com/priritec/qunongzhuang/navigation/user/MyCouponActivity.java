/*
 * Lists the user's coupons with pull-to-refresh and scroll-to-bottom paging, and opens
 * MyCouponDetailActivity for a tapped coupon. Each load sets page and then starts CouponLoadTask
 * on a new thread with this activity and two integers. The public accessors let CouponHandler and
 * that task change the coupon list, page and footer. Paging depends on the footer being attached,
 * and setFooterVisible lets outside code attach or detach it. The handler's queue is emptied in
 * onDestroy.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.Coupons;
import com.priritec.qunongzhuang.entry.MTTicketListEntry;
import com.priritec.qunongzhuang.entry.Page;
import com.priritec.qunongzhuang.net.RequestModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CouponHandler;
import unnamed.CouponLoadTask;
import unnamed.CouponAdapter;

public class MyCouponActivity extends BasePtrActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{

    private ListView listView;

    private CouponAdapter adapter;

    private MTTicketListEntry ticketList;

    /**
     * Created empty in onViewsReady; item clicks index into it by list position.
     */
    private ArrayList<Coupons> coupons;

    private LoadingView loadingView;

    public LoadingView getLoadingView() {
        return loadingView;
    }

    private boolean lastItemVisible;

    /**
     * Reset to 1 for a first load or refresh and raised by one for load-more; decrementPage lets
     * outside code step it back.
     */
    private int page;

    private LoadMoreText loadMoreText;

    Calendar calendar = Calendar.getInstance();

    private Handler handler = new CouponHandler(this);

    public MTTicketListEntry getTicketList() { return ticketList; }
    public void setTicketList(MTTicketListEntry ticketList) { this.ticketList = ticketList; }
    public ArrayList<Coupons> getCoupons() { return coupons; }
    public void setCoupons(ArrayList<Coupons> coupons) { this.coupons = coupons; }
    public CouponAdapter getAdapter() { return adapter; }
    public LoadMoreText getLoadMoreText() { return loadMoreText; }
    public int getPage() { return page; }
    public void decrementPage() { page--; }
    public Handler getHandler5() { return handler; }
    /**
     * These two methods expose the private hasMorePages and updateFooter to other classes.
     */
    public boolean checkHasMorePages(Page page) { return hasMorePages(page); }
    public void setFooterVisible(boolean hasMore) { updateFooter(hasMore); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onViewsReady looks up coupon_list and coupon_loading_view with findViewById, so those
        // views come from this layout.
        setContentView(R.layout.activity_mycoupon_layout);
        super.onCreate(savedInstanceState);
        setTitle(R.string.coupon);
        loadData(RequestModel.REQUEST_LOADFIRST);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is blocked while the loading view is in its loading state. Otherwise the base
        // check decides, and it is given listView in place of the content argument.
        return loadingView.state != LoadingView.STATE_LOADING && super.checkCanDoRefresh(frame, listView, header);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued message and callback, so nothing left for this
        // activity is handled after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions at or past coupons.size(), such as the footer row, are ignored.
        if (position >= coupons.size()) {
            return;
        }
        Intent intent = new Intent(this, MyCouponDetailActivity.class);
        // The coupon travels as a parcelable extra under "coupon", the key MyCouponDetailActivity
        // reads.
        intent.putExtra("coupon", coupons.get(position));
        startActivity(intent);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(RequestModel.REQUEST_REFRESH);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {
        refreshEnabled = first == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() == view.getTop();
        // The total includes the footer: with 10 coupons, a first row of 5 and 6 visible rows
        // gives 11 == total.
        lastItemVisible = first + count == total;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more also requires the footer to be attached, so removing the footer through
        // setFooterVisible(false) stops paging until it is added back.
        if (lastItemVisible && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && loadMoreText.loadState != LoadMoreText.LoadState.LOADING
                && listView.getFooterViewsCount() > 0) {
            loadMoreText.startLoading();
            // Load-more passes 3 and 2 to CouponLoadTask, while loadData passes 1 and 0; the task
            // receives both values unchanged.
            loadPage(RequestModel.REQUEST_LOADMORE, 3, 2);
        }
    }

    @Override
    protected void onViewsReady()
    {
        listView = (ListView) findViewById(R.id.coupon_list);
        loadingView = (LoadingView) findViewById(R.id.coupon_loading_view);
        loadMoreText = (LoadMoreText) View.inflate(getApplicationContext(), R.layout.cube_load_more, null);
        coupons = new ArrayList<>();
        // The footer is added before setAdapter, as older ListView versions require.
        listView.addFooterView(loadMoreText);
        adapter = new CouponAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        loadingView.startLoading();
    }

    private void loadData(RequestModel model) {
        loadPage(model, 1, 0);
    }

    private void loadPage(RequestModel model, int success, int fail) {
        switch (model) {
            case REQUEST_LOADFIRST:
            case REQUEST_REFRESH:
                page = 1;
                break;

            case REQUEST_LOADMORE:
                page++;
                break;

            default:
                break;
        }
        new Thread(new CouponLoadTask(this, success, fail)).start();
    }

    private boolean hasMorePages(Page page) {
        // Page 2 of 5 gives true; page 5 of 5 gives false; a null page gives false.
        return page != null && page.getPage() < page.getPage_total();
    }

    private void updateFooter(boolean hasMore) {
        if (hasMore) {
            // getFooterViewsCount counts every footer, so nothing is added while any footer is
            // already attached.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreText);
            }
        } else {
            if (loadMoreText != null) {
                loadMoreText.stopLoading();
            }
            listView.removeFooterView(loadMoreText);
        }
    }

    private boolean logEndTime(String end_time)
    {
        Log.i(getClass().getSimpleName(), "end_time:"+end_time);
        return false;
    }

}
