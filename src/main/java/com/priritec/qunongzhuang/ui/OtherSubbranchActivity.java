/*
 * Shows a pull-to-refresh list of a supplier's other branches. onCreate reads the supplier id
 * ("sid") and branch id ("id") from the intent and requests the list through JsonRequestHelper
 * with OtherSubbranchHandler as the reply target. That handler reaches the adapter and loading
 * view through the static getters. onViewsReady builds the list and starts the loading indicator,
 * and each refresh repeats the same request.
 */
package com.priritec.qunongzhuang.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.NewStoreInfoEntry;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.StoreListAdapter;
import unnamed.JsonRequestHelper;
import unnamed.OtherSubbranchHandler;

public class OtherSubbranchActivity extends BasePtrActivity {

    private Handler handler = new OtherSubbranchHandler(this);
    private StoreListAdapter storeAdapter;
    private String supplierId;
    private String branchId;
    private LoadingView loadingView;

    /**
     * Lets the handler update the list once a response arrives.
     */
    public static StoreListAdapter getStoreAdapter(OtherSubbranchActivity ins) { return ins.storeAdapter; }

    public static LoadingView getLoadingView(OtherSubbranchActivity activity) {
        return activity.loadingView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supplierId = getIntent().getStringExtra("sid");
        branchId = getIntent().getStringExtra("id");
        initPtrHeader();
        setTitleText("\u5176\u4ed6\u5206\u5e97");
    }

    private void initPtrHeader() {
        // Asks for the branch list of supplier sid, passing the current branch as fid.
        JsonRequestHelper.requestWithLogin(NewStoreInfoEntry.class,
                ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=with_supplier&i_type=3&r_type=1&sid=" + supplierId + "&fid=" + branchId,
                1, 0, handler, true, false);
    }

    @Override
    protected void onViewsReady() {
        // The loading indicator starts before super.onViewsReady and before the adapter exists.
        setContentView(R.layout.a_activity_others_subbarnch);
        contentView = findViewById(android.R.id.content);
        ListView listView = (ListView) contentView.findViewById(R.id.other_list_view);
        loadingView = (LoadingView) contentView.findViewById(R.id.refresh_indicate);
        loadingView.startLoading();
        super.onViewsReady();
        storeAdapter = new StoreListAdapter(new ArrayList<>());
        listView.setAdapter(storeAdapter);
        listView.setOnItemClickListener(storeAdapter);
    }
    
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // No pull is allowed while the loading indicator is animating. Otherwise the check is
        // delegated with the list view in place of the supplied content view.
        return !loadingView.isAnimating() ? super.checkCanDoRefresh(frame, findViewById(R.id.other_list_view), header) : false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        super.onRefreshBegin(frame);
        // A refresh reissues the same request as the first load.
        initPtrHeader();
    }
}
