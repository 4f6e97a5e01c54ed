/*
 * Shows a paged list of notification messages with pull-to-refresh, scroll-to-bottom paging and a
 * clear-all action. Each load sets page and then starts LoadInformRunnable on a new thread with
 * this activity and a RequestModel. The thread is kept so that refresh and load-more do not start
 * while one is still alive. The static accessors let InformHandler, the runnables and the dialog
 * listeners read and change the private list, page, hasMore flag, footer and views. Tapping a row
 * that has a link opens either an order detail or the groupon list.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.InfoEntry;
import com.priritec.qunongzhuang.net.RequestModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.InformHandler;
import unnamed.LoadInformRunnable;
import unnamed.CancelDialogListener;
import unnamed.ClearMessageDialogListener;
import unnamed.ClearMessageRunnable;
import unnamed.InformListAdapter;
import unnamed.DensityUtil;

public class InformActivity extends BasePtrActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private ListView listView;

    private InformListAdapter adapter;

    /**
     * Starts empty; setMessages replaces the whole list object rather than its contents.
     */
    private ArrayList<InfoEntry.Sys_msgsEntity> messages = new ArrayList<>();

    private InfoEntry info;

    private LoadingView loadingView;

    public static LoadingView getLoadingView(InformActivity activity) {
        return activity.loadingView;
    }

    /**
     * Set to 1 for a first load or refresh and raised by one for each load-more request;
     * decrementPage lets outside code step it back.
     */
    private int page;

    /**
     * The item count includes the footer, so this is true when the footer row is on screen.
     */
    private boolean lastItemVisible;

    /**
     * Null until the first loadData call; while this thread is alive, both refresh and load-more
     * are refused.
     */
    private Thread loadThread;

    public static final int PAGE_SIZE = 30;
    public static final int PAGE_SIZE_PREV = PAGE_SIZE - 1;

    private LoadMoreText loadMoreText;

    /**
     * Starts false and changes only through setHasMore from outside, so load-more cannot begin
     * until some other class sets it.
     */
    private boolean hasMore;

    private Handler handler = new InformHandler(this);

    /**
     * These accessors give other classes access to private state; applyFooter and callDeleteAll
     * forward to the private updateFooter and initPtrHeader.
     */
    public ArrayList<InfoEntry.Sys_msgsEntity> getMessages() { return messages; }
    public static ArrayList<InfoEntry.Sys_msgsEntity> getMessages(InformActivity a) { return a.messages; }
    public static void setMessages(InformActivity a, ArrayList<InfoEntry.Sys_msgsEntity> m) { a.messages = m; }
    public static InfoEntry getInfo(InformActivity a) { return a.info; }
    public static void setInfo(InformActivity a, InfoEntry info) { a.info = info; }
    public static Handler getHandler4(InformActivity a) { return a.handler; }
    public static int getPage(InformActivity a) { return a.page; }
    public static void decrementPage(InformActivity a) { a.page--; }
    public static void setHasMore(InformActivity a, boolean hasMore) { a.hasMore = hasMore; }
    public static ListView getListView(InformActivity a) { return a.listView; }
    public static LoadMoreText getLoadMoreText(InformActivity a) { return a.loadMoreText; }
    public static InformListAdapter getAdapter(InformActivity a) { return a.adapter; }
    public static View getClearView(InformActivity a) { return a.rightButton; }
    public static void applyFooter(InformActivity a, ListView lv, View footer, boolean attach) { a.updateFooter(lv, footer, attach); }
    public static void callDeleteAll(InformActivity a) { a.initPtrHeader(); }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only while refreshEnabled is true and no load is running.
        // onScrollStateChanged sets it when the first row sits flush with the list top.
        return refreshEnabled && (loadThread == null || !loadThread.isAlive());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap on the loading view retries the first load only when it shows the
        // network-exception state; in any other state the tap is ignored.
        if (v.getId() == R.id.inform_loading_view && loadingView.state == LoadingView.STATE_NET_EXCEPTION) {
            loadData(RequestModel.REQUEST_LOADFIRST);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rightButton.setText("清除");
        titleView.setText("通知");
        page = 1;
        loadData(RequestModel.REQUEST_LOADFIRST);
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Nothing is cleared here; the positive button hands off to ClearMessageDialogListener and
        // the negative one to CancelDialogListener.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("确定删除所有通知")
                .setPositiveButton(getString(R.string.confirm), new ClearMessageDialogListener(this))
                .setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this))
                .create();
        dialog.show();
    }

    @Override
    protected void onViewsReady() {
        contentView = View.inflate(getApplicationContext(), R.layout.inform_activity, null);
        listView = (ListView) contentView.findViewById(R.id.inform_list_view);
        loadingView = (LoadingView) contentView.findViewById(R.id.inform_loading_view);
        loadingView.startLoading();
        listView.setSelector(R.drawable.list_item_selector);
        super.onViewsReady();
        loadMoreText = new LoadMoreText(this);
        loadMoreText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        loadMoreText.setTextSize(12f);
        loadMoreText.setTextColor(getResources().getColor(R.color.text_color_gray_dark));
        loadMoreText.setBackgroundColor(getResources().getColor(R.color.transparent_white));
        loadMoreText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        loadMoreText.setPadding(DensityUtil.dip2px(this, 10),
                DensityUtil.dip2px(this, 10),
                DensityUtil.dip2px(this, 10),
                DensityUtil.dip2px(this, 10));
        loadMoreText.startLoading();
        // The footer is added before setAdapter because ListView on older platform versions
        // rejects addFooterView once an adapter is set.
        listView.addFooterView(loadMoreText);
        adapter = new InformListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        loadingView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions at or past messages.size(), such as the footer row, are ignored, and so are
        // messages with an empty title. A link containing "id" is read as an order link whose id
        // is the text after the last "=", so "a=1&id=42" gives "42". With no "=", lastIndexOf
        // returns -1 and the whole link is used. Any other non-empty link opens the groupon list.
        if (position < messages.size() && !TextUtils.isEmpty(messages.get(position).getTitle()))
        {
            // 判断是点单还是团购
            String link = messages.get(position).getLink();
            if (!TextUtils.isEmpty(link))
            {//有点单的
                if (link.contains("id"))
                {//点单
                    String oId = link.substring(link.lastIndexOf("=") + 1, link.length());
                    if (!TextUtils.isEmpty(oId))
                    {
                        Intent intent = new Intent(this, GrouponOrderDetailActivity.class);
                        intent.putExtra("order_id", oId);
                        startActivity(intent);
                    }
                }
                else
                {//团购面板
                    startActivity(new Intent(this, GrouponListActivity.class));
                }
            }
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(RequestModel.REQUEST_REFRESH);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 30 messages plus the footer, a first visible row of 25 and 6 visible rows gives 25
        // + 6 == 31, which equals the total.
        lastItemVisible = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Refresh is armed only when the first row's top equals the list's top padding, and it is
        // recomputed at each scroll-state change.
        refreshEnabled = view.getFirstVisiblePosition() == 0 && view.getChildAt(0) != null
                && view.getChildAt(0).getTop() == view.getPaddingTop();
        // The footer is reattached first because an earlier updateFooter call may have removed it.
        if (hasMore && lastItemVisible && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && (loadThread == null || !loadThread.isAlive())) {
            updateFooter(listView, loadMoreText, true);
            loadMoreText.startLoading();
            loadData(RequestModel.REQUEST_LOADMORE);
        }
    }

    private void loadData(RequestModel model) {
        // Page 3 becomes 4 on load-more and goes back to 1 on a first load or refresh; any other
        // model keeps it. The page is set before the thread is created.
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
        // Each call starts a new thread and does not stop an earlier one.
        loadThread = new Thread(new LoadInformRunnable(this, model));
        loadThread.start();
    }

    private void updateFooter(ListView listView, View footer, boolean attach) {
        if (attach) {
            if (footer.getParent() == null) {
                listView.addFooterView(footer);
            }
        } else {
            // The spinner stops only when no more pages are expected; the footer is removed in
            // either case.
            if (!hasMore) {
                loadMoreText.stopLoading();
            }
            listView.removeFooterView(footer);
        }
    }
    /**
     * Runs ClearMessageRunnable on a thread that is not stored in loadThread, so it never blocks
     * refresh or load-more.
     */
    private void initPtrHeader()
    {
        new Thread(new ClearMessageRunnable(this)).start();
    }
}
