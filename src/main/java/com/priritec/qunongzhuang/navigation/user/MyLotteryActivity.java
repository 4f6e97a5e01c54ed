/*
 * Lists the user's lottery entries with scroll-to-bottom paging and a pull-to-refresh gesture.
 * loadData sets page and starts LotteryLoadTask on a new thread, keeping that thread so load-more
 * waits while one is alive. The public accessors let LotteryHandler and the task work with the
 * list, page, adapter and footer. Load-more also needs exactly one footer attached, and
 * setFooterVisible adds or removes it. A refresh runs the base onRefreshBegin and then posts
 * LotteryRefreshCompleteTask two seconds later, without calling loadData.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.LotteryEntry;
import com.priritec.qunongzhuang.net.RequestModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.LotteryHandler;
import unnamed.LotteryLoadTask;
import unnamed.LotteryLoadMoreClickListener;
import unnamed.LotteryRefreshCompleteTask;
import unnamed.LotteryAdapter;

public class MyLotteryActivity extends BasePtrActivity implements AbsListView.OnScrollListener {

    private ListView listView;

    private LotteryAdapter adapter;

    private LoadingView loadingView;

    public LoadingView getLoadingView() {
        return loadingView;
    }

    private LoadMoreText loadMoreText;

    private int page;

    private boolean lastItemVisible;

    private Thread loadThread;

    private ArrayList<LotteryEntry> lotteries = new ArrayList<>();

    private Handler handler = new LotteryHandler(this);

    public ArrayList<LotteryEntry> getLotteries() { return lotteries; }
    public void setLotteries(ArrayList<LotteryEntry> lotteries) { this.lotteries = lotteries; }
    public LotteryAdapter getAdapter() { return adapter; }
    public LoadMoreText getLoadMoreText() { return loadMoreText; }
    public Handler getHandler6() { return handler; }
    public int getPage() { return page; }
    public void decrementPage() { page--; }
    /**
     * These two methods let other classes start a load or change the footer through the private
     * loadData and updateFooter.
     */
    public void requestLoad(RequestModel model) { loadData(model); }
    public void setFooterVisible(boolean hasMore) { updateFooter(hasMore); }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The base check is given listView in place of the content argument.
        return super.checkCanDoRefresh(frame, listView, header);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onViewsReady finds lottery_list_view and lottery_loading_view with findViewById, so
        // those views come from this layout.
        setContentView(R.layout.activity_my_lottery);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText(getString(R.string.lottery));
        loadData(RequestModel.REQUEST_LOADFIRST);
    }

    @Override
    protected void onViewsReady() {
        listView = (ListView) findViewById(R.id.lottery_list_view);
        loadingView = (LoadingView) findViewById(R.id.lottery_loading_view);
        loadingView.startLoading();
        adapter = new LotteryAdapter(this);
        loadMoreText = new LoadMoreText(this);
        loadMoreText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadMoreText.setTextSize(12f);
        loadMoreText.setTextColor(getResources().getColor(R.color.text_color_gray_dark));
        loadMoreText.setBackgroundColor(getResources().getColor(R.color.transparent_white));
        loadMoreText.startLoading();
        // The footer is added before setAdapter, as older ListView versions require; tapping it
        // goes to LotteryLoadMoreClickListener.
        listView.addFooterView(loadMoreText);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        loadMoreText.setOnClickListener(new LotteryLoadMoreClickListener(this));
        super.onViewsReady();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
        // After 2000 ms, LotteryRefreshCompleteTask runs with this activity; no page is requested
        // here.
        frame.postDelayed(new LotteryRefreshCompleteTask(this), 2000);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The total includes the footer: with 20 entries, a first row of 14 and 7 visible rows
        // gives 21 == total.
        lastItemVisible = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more runs only when scrolling has stopped, initPtrHeader holds and no load thread
        // is alive.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && initPtrHeader()
                && (loadThread == null || !loadThread.isAlive())) {
            loadData(RequestModel.REQUEST_LOADMORE);
        }
    }

    private void loadData(RequestModel model) {
        // Page 2 becomes 3 on load-more and goes back to 1 on a first load or refresh; any other
        // model keeps it. A new thread starts each time.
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
        loadThread = new Thread(new LotteryLoadTask(this, model));
        loadThread.start();
    }

    private void updateFooter(boolean hasMore)
    {
        if (hasMore) {
            // A footer that already has a parent is not added again, so repeated calls leave just
            // one.
            if (loadMoreText.getParent() == null) {
                listView.addFooterView(loadMoreText);
            }
        } else {
            // With the footer removed, getFooterViewsCount is 0 and initPtrHeader returns false,
            // so scroll paging stops until the footer is added back.
            listView.removeFooterView(loadMoreText);
        }
    }

    private boolean initPtrHeader() {
        // True only when exactly one footer is attached and the footer row was visible at the last
        // scroll.
        return listView.getFooterViewsCount() == 1 && lastItemVisible;
    }
}
