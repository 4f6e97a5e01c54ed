/*
 * Builds pull-to-refresh screens on top of BaseActionActivity. Each screen's layout is nested in
 * the template_ptr_list layout, whose ptr_layout frame gets a CustomPullToRefresh header and uses
 * this activity as its PtrHandler. A layout arrives either through setContentView with a resource
 * id or through the contentView field, which onViewsReady wraps during onCreate. checkCanDoRefresh
 * defers to the library's default pull-down test, and onRefreshBegin is an empty hook for
 * subclasses. onDestroy clears pending messages on the header's and the frame's handlers before
 * the base teardown.
 */
package com.priritec.qunongzhuang.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.CustomPullToRefresh;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class BasePtrActivity extends BaseActionActivity implements PtrHandler {
    public PtrFrameLayout ptrLayout;
    FrameLayout contentContainer;
    public boolean refreshEnabled;
    public View contentView;

    /**
     * ptrLayout is assigned before initPtrHeader runs, because that method dereferences it.
     */
    private void bindContent(View root, View layout) {
        ptrLayout = (PtrFrameLayout) root.findViewById(R.id.ptr_layout);
        ((FrameLayout) root.findViewById(R.id.content_container)).addView(layout);
        initPtrHeader();
    }

    private void initPtrHeader() {
        // The same object serves as both header view and UI handler, so it receives the frame's
        // pull-state callbacks.
        CustomPullToRefresh customPullToRefresh = new CustomPullToRefresh(getApplicationContext());

        ptrLayout.setHeaderView(customPullToRefresh);
        ptrLayout.addPtrUIHandler(customPullToRefresh);
        ptrLayout.setPtrHandler(this);
        // The library stops treating a gesture as a pull once it moves mainly sideways, and it
        // keeps intercepting touches while a refresh is in progress.
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setInterceptEventWhileWorking(true);
    }
    public void setRefreshEnabled(boolean b){
        refreshEnabled = b;
    }
    @Override
    @Deprecated
    protected void onViewsReady() {
        // BaseActionActivity.onCreate is what calls this hook, so contentView must be set before
        // super.onCreate. The ptrLayout check prevents a second wrap.
        super.onViewsReady();
        // a screen that inflated its own contentView gets it placed inside the template here
        if (contentView != null && ptrLayout == null) {
            View view = getLayoutInflater().inflate(R.layout.template_ptr_list, null);
            bindContent(view, contentView);
            setContentView(view);
        }
    }

    // places the given layout inside the pull-to-refresh template
    @Override
    public void setContentView(int layoutResID) {
        // A request for the template itself is passed through unwrapped and does not run
        // bindContent.
        if (layoutResID != R.layout.template_ptr_list) {
            View view = getLayoutInflater().inflate(R.layout.template_ptr_list, null);
            View layout = getLayoutInflater().inflate(layoutResID, null);
            bindContent(view, layout);
            // The View overload is not overridden here, so this call goes straight to the
            // platform.
            setContentView(view);
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backEnabled = true;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected void onDestroy(){
        // ptrLayout is dereferenced without a check, so it must have been bound by setContentView
        // or onViewsReady before destroy. removeCallbacksAndMessages(null) drops every pending
        // callback and message on each handler, so none of them runs after teardown.
        if(ptrLayout.getHeaderView().getHandler() != null){
            ptrLayout.getHeaderView().getHandler().removeCallbacksAndMessages(null);
        }
        if(ptrLayout.getHandler() != null){
            ptrLayout.getHandler().removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the library's default check finds the content scrolled to
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
