/*
 * Shows a merchant list built in code: a ListView with a fixed gray header line and a
 * MerchantInfoListAdapter. Pull-to-refresh requests no data; it only posts RefreshCompleteTask to
 * the frame three seconds later. Whether a refresh may start depends solely on the flag that
 * onScroll keeps current.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.RefreshCompleteTask;
import unnamed.MerchantInfoListAdapter;
import unnamed.DensityUtil;

public class MerchantInfoListActivity extends BasePtrActivity implements AbsListView.OnScrollListener {

    private ArrayList<Object> items;

    private ListView listView;

    private MerchantInfoListAdapter adapter;

    private TextView headerView;

    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The base class's check is not consulted; only the onScroll flag decides.
        return refreshEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("商家详情");
    }

    @Override
    protected void onViewsReady() {
        // The list is created in code and serves as both contentView and listView.
        contentView = listView = new ListView(this);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adapter = new MerchantInfoListAdapter(this);
        // This must run before addHeaderView because headerView is null until initPtrHeader builds
        // it. The header is also added before setAdapter, as older ListView versions require.
        initPtrHeader();
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        super.onViewsReady();
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // After 3000 ms, RefreshCompleteTask runs with this activity and the frame; nothing is
        // loaded in the meantime.
        frame.postDelayed(new RefreshCompleteTask(this, frame), 3000);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Refresh is allowed only while the first row is shown with its top at the list top,
        // checked on every scroll.
        refreshEnabled = firstVisibleItem == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() == view.getTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private void initPtrHeader() {
        headerView = new TextView(getApplicationContext());
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        headerView.setBackgroundColor(getResources().getColor(R.color.general_gray));
        headerView.setTextColor(getResources().getColor(R.color.text_color_black));
        headerView.setTextSize(16f);
        // The values 10 for the sides and 14 for top and bottom each pass through
        // DensityUtil.dip2px.
        headerView.setPadding(DensityUtil.dip2px(getApplication(), 10),
                DensityUtil.dip2px(getApplication(), 14),
                DensityUtil.dip2px(getApplication(), 10),
                DensityUtil.dip2px(getApplication(), 14));
        // The count shown is fixed text and is not taken from items or the adapter.
        headerView.setText("34家可用");
    }
}
