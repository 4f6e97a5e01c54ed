/*
 * Pull-to-refresh list of withdrawal records. onCreate inflates a list layout as contentView
 * before the base class sets up. Both onCreate and onRefreshBegin start a WithDrawRecordLoader
 * thread through initPtrHeader. The loader and WithDrawRecordHandler are given this activity and
 * reach the record list, adapter, loading view and refresh layout through the static accessors.
 * Refresh is refused while the loading view is still animating.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.WithdrawEntry;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.WithDrawRecordHandler;
import unnamed.WithDrawRecordLoader;
import unnamed.WithDrawRecordAdapter;

public class WithDrawRecordActivity extends BasePtrActivity {
    private ListView listView;
    private ArrayList<WithdrawEntry.WithdrawItem> records = new ArrayList<WithdrawEntry
            .WithdrawItem>();
    private LoadingView loadingView;
    private WithDrawRecordAdapter recordAdapter;

    private Handler handler = new WithDrawRecordHandler(this);

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Views are looked up in contentView, the layout inflated in onCreate, not through the
        // activity.
        listView = (ListView) contentView.findViewById(R.id.refund_list);
        loadingView = (LoadingView) contentView.findViewById(R.id.loading_view);
        loadingView.startLoading();
        recordAdapter = new WithDrawRecordAdapter(this);
        listView.setAdapter(recordAdapter);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // While loadingView is missing or animating, pulling to refresh is refused. Otherwise the
        // base check runs against the list view instead of the content view it was passed.
        if (loadingView != null && !loadingView.isAnimating()) {
            return super.checkCanDoRefresh(frame, listView, header);
        } else {
            return false;
        }
    }

    /**
     * Only starts a new loader thread on each call; the thread is given this activity.
     */
    public void initPtrHeader() {
        new Thread(new WithDrawRecordLoader(this)).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent before super.onCreate, in place of the setContentView call the
        // sibling screens use.
        contentView = getLayoutInflater().inflate(R.layout.layout_list, null);
        super.onCreate(savedInstanceState);
        titleView.setText("转出记录");
        initPtrHeader();

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Base refresh handling runs first, then a fresh load starts.
        super.onRefreshBegin(frame);
        initPtrHeader();
    }

    public static PtrFrameLayout getPtrFrameLayout(WithDrawRecordActivity activity) {
        return activity.ptrLayout;
    }

    public static LoadingView getLoadingView(WithDrawRecordActivity activity) {
        return activity.loadingView;
    }

    public static ArrayList<WithdrawEntry.WithdrawItem> getRecords(WithDrawRecordActivity activity) {
        return activity.records;
    }

    public static WithDrawRecordAdapter getRecordAdapter(WithDrawRecordActivity activity) {
        return activity.recordAdapter;
    }


    public static Handler getHandler(WithDrawRecordActivity activity) {
        return activity.handler;
    }
}
