/*
 * Shows a paged, pull-to-refresh voucher list. onCreate and onRefreshBegin load page 1 on a
 * background thread. Scrolling to the bottom and coming to rest adds a load-more footer and starts
 * the next page. The background tasks and the handler are given this activity and reach its list
 * data, adapter, loading views, page counter and refresh flag through the static accessors at the
 * end. isRefresh gates paging: loadNextPage clears it, and no further page starts until
 * setRefreshFlag sets it again.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.VoucherEntry;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.VoucherHandler;
import unnamed.VoucherLoadTask;
import unnamed.VoucherLoadMoreTask;
import unnamed.VoucherAdapter;
import unnamed.DensityUtil;

public class MyVoucherActivity extends BasePtrActivity implements AbsListView.OnScrollListener {
    /**
     * Backing list handed out by getVouchers; this class only creates it and never fills it
     * itself.
     */
    private ArrayList<VoucherEntry.Voucher> vouchers = new ArrayList<VoucherEntry.Voucher>();
    private LoadingView loadingView;
    private VoucherAdapter voucherAdapter;
    /**
     * True while no next-page load is in flight; onScrollStateChanged pages only when it is set,
     * and applyFooter stops the footer animation only when it is clear.
     */
    private boolean isRefresh = true;
    /**
     * Recomputed on every onScroll; true when the last adapter position, footer included, is on
     * screen.
     */
    private boolean isLastItemVisible = false;
    private LoadMoreText loadMoreText;
    /**
     * Page number starting at 1: loadFirstPage resets it, loadNextPage increments it before its
     * task starts, and decrementPageIndex lets a caller step it back.
     */
    private int pageIndex;

    /**
     * Showing skips addFooterView when the view already has a parent, so the footer is never
     * attached twice. Hiding also stops the footer's loading animation, but only when a next-page
     * load has cleared isRefresh.
     */
    private void applyFooter(ListView list, View footer, boolean show) {
        if (show) {
            // add the footer only while it is not attached to a list
            if (footer.getParent() == null) {
                list.addFooterView(footer);
            }
        } else {
            if (!isRefresh) {
                loadMoreText.stopLoading();
            }
            list.removeFooterView(footer);
        }
    }

    /**
     * Builds the load-more footer view: 12 text size, centered, with 10 dp padding on each side
     * converted through DensityUtil.dip2px. It must run before onViewsReady adds the footer to the
     * list.
     */
    private void initPtrHeader() {
        loadMoreText = new LoadMoreText(this);
        loadMoreText.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        loadMoreText.setTextSize(12);
        loadMoreText.setTextColor(getResources().getColor(R.color.dark_gray));
        loadMoreText.setBackgroundColor(getResources().getColor(R.color.background));
        loadMoreText.setGravity(Gravity.CENTER);
        loadMoreText.setPadding(DensityUtil.dip2px(this, 10), DensityUtil
                .dip2px(this, 10), DensityUtil.dip2px(this, 10), DensityUtil
                .dip2px(this, 10));
    }


    private void loadFirstPage() {
        pageIndex = 1;
        // pageIndex is set before the thread starts, so the task sees page 1 when it reads it
        // through getPageIndex.
        new Thread(new VoucherLoadTask(this)).start();
    }

    private void loadNextPage() {
        // Clearing the flag first keeps further idle-at-bottom scroll events from starting
        // overlapping page loads.
        isRefresh = false;
        pageIndex++;
        loadMoreText.startLoading();
        new Thread(new VoucherLoadMoreTask(this)).start();
    }

    private Handler handler = new VoucherHandler(this);

    @Override
    protected void onViewsReady() {
        // This local shadows the vouchers field; it is the ListView, not the data list.
        ListView vouchers = (ListView) findViewById(R.id.list_view);
        loadingView = (LoadingView) findViewById(R.id.voucher_loading_view);
        loadingView.startLoading();
        initPtrHeader();
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        vouchers.addFooterView(loadMoreText);
        voucherAdapter = new VoucherAdapter(this);
        vouchers.setAdapter(voucherAdapter);
        vouchers.setOnScrollListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voucher);
        super.onCreate(savedInstanceState);
        titleView.setText("我的抵用券");
        loadFirstPage();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadFirstPage();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 5 plus 6 visible equals 11 total, so the bottom row, footer
        // included, is showing.
        isLastItemVisible = firstVisibleItem + visibleItemCount == totalItemCount;
        // Pull-to-refresh is allowed only when position 0 is first and its top lines up exactly
        // with the list's top.
        refreshEnabled = firstVisibleItem == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() == view.getTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page starts only once scrolling has settled at the bottom and no page load is
        // running.
        if (isRefresh && isLastItemVisible && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            applyFooter(((ListView) findViewById(R.id.list_view)), loadMoreText, true);
            loadNextPage();
        }
    }

    public static PtrFrameLayout getPtrFrameLayout(MyVoucherActivity activity) {
        return activity.ptrLayout;
    }

    public static void setFooterShown(MyVoucherActivity activity, ListView list, View footer, boolean show) {
        activity.applyFooter(list, footer, show);
    }

    /**
     * Assigns the new value and returns it.
     */
    public static boolean setRefreshFlag(MyVoucherActivity activity, boolean isRefresh) {
        return activity.isRefresh = isRefresh;
    }

    public static LoadingView getLoadingView(MyVoucherActivity activity) {
        return activity.loadingView;
    }

    public static ArrayList getVouchers(MyVoucherActivity activity) {
        return activity.vouchers;
    }

    public static VoucherAdapter getVoucherAdapter(MyVoucherActivity activity) {
        return activity.voucherAdapter;
    }

    public static LoadMoreText getLoadMoreText(MyVoucherActivity activity) {
        return activity.loadMoreText;
    }

    public static int getPageIndex(MyVoucherActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Post-decrement: returns the value before the change, e.g. returns 3 and leaves the field at
     * 2.
     */
    public static int decrementPageIndex(MyVoucherActivity activity) {
        return activity.pageIndex--;
    }

    public static Handler getHandler(MyVoucherActivity activity) {
        return activity.handler;
    }


}
