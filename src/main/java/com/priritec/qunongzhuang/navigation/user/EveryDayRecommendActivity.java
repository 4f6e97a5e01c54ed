/*
 * Shows a pull-to-refresh list of daily recommendations for the user's current city. onCreate
 * inflates the content view before base setup, then starts the first load. onViewsReady attaches
 * the adapter and starts the loading animation. Each load runs DayRecommendRequest on a new thread
 * with the city id from the application. Static accessors give outside code the handler, adapter
 * and loading view so results can be delivered back to the screen.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.DayRecommendAdapter;
import unnamed.EveryDayRecommendHandler;
import unnamed.DayRecommendRequest;

public class EveryDayRecommendActivity extends BasePtrActivity {

    private Handler handler = new EveryDayRecommendHandler(this);

    /**
     * Static bridges to private fields for classes that receive this activity.
     */
    public static Handler getHandler2(EveryDayRecommendActivity activity) {
        return activity.handler;
    }



    private DayRecommendAdapter adapter;

    public static DayRecommendAdapter getAdapter(EveryDayRecommendActivity activity) {
        return activity.adapter;
    }

    private void initListView() {
        adapter = new DayRecommendAdapter();
        ((ListView) contentView.findViewById(R.id.list_view)).setAdapter(adapter);
    }

    private LoadingView loadingView;

    public static LoadingView getLoadingView(EveryDayRecommendActivity activity) {
        return activity.loadingView;
    }
    /**
     * The city id is read again on every load, so a refresh uses whatever city is current at that
     * moment.
     */
    private void loadRecommendList() {
        QNZApplication app = (QNZApplication) getApplication();
        int location = app.getCityId();
        new Thread(new DayRecommendRequest(this, location)).start();
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrLayout, View content, View header) {
        // Blocks pulling while the loading animation runs. Otherwise it defers to the base check,
        // passing the list view instead of the given content view.
        if (!loadingView.isAnimating())
            return super.checkCanDoRefresh(ptrLayout, findViewById(R.id.list_view), header);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // contentView must exist before super.onCreate, because onViewsReady looks up the list and
        // loading view inside it.
        contentView = View.inflate(getApplicationContext(), R.layout.activity_everyday_recommend, null);
        super.onCreate(savedInstanceState);
        titleView.setText("每日推荐");
        loadRecommendList();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        ListView listView = (ListView) contentView.findViewById(R.id.list_view);
        initListView();
        // Assigned here and nowhere else, so checkCanDoRefresh depends on onViewsReady having run.
        loadingView = (LoadingView) contentView.findViewById(R.id.recommend_loading_view);
        QNZApplication qnzApplication = (QNZApplication) getApplication();
        loadingView.startLoading();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
        loadRecommendList();
    }
}
