/*
 * Builds the pull-to-refresh frame. It inflates the template, attaches a CustomPullToRefresh
 * header as both the header view and a UI handler, and registers the fragment as the PtrHandler.
 * It then adds the default list layout to the content container and passes the whole root to
 * initViews. rootView must be assigned before setContentView runs, because setContentView looks up
 * the container inside it. Subclasses still supply checkCanDoRefresh, and they may override
 * onRefreshBegin, which does nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.CustomPullToRefresh;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh fragment. Its content goes in through setContentView, by default the list layout
 * fragment_base_list; initViews then gets the whole view.
 */
public abstract class BaseFragment extends Fragment implements PtrHandler {
    protected View rootView;
    public PtrFrameLayout ptrFrameLayout;
    public boolean canPullRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.template_ptr_list, container, false);
        ptrFrameLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_layout);
        // Uses the application context so the header does not hold the activity.
        CustomPullToRefresh header = new CustomPullToRefresh(getActivity().getApplicationContext());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(this);
        // The layout is inflated without a parent, so its root's XML layout parameters are not
        // applied when it is added.
        setContentView(inflater.inflate(R.layout.fragment_base_list, null));
        initViews(rootView);
        return rootView;
    }

    /**
     * Each call adds another child to the container and does not replace what is already there.
     */
    public void setContentView(View contentView) {
        ((FrameLayout) rootView.findViewById(R.id.content_container)).addView(contentView);
    }

    /**
     * Runs last in onCreateView, after the header and default content are in place.
     */
    protected void initViews(View parent) {
    }

    /**
     * The lists add their own load-more footer; the base places none.
     */
    public void setFooterLayout(View footerLayout) {
    }

    /**
     * Does nothing by default, so a pull shows the header but loads nothing unless a subclass
     * overrides this.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
    }
}
