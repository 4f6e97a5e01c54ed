/*
 * Wraps a subclass's content view in the pull-to-refresh template and attaches a custom header to
 * the PtrFrameLayout. Subclasses supply createContentView and the refresh action from PtrHandler,
 * and call refreshComplete when loading ends so the header retracts.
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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Fragment whose content, from createContentView, sits in the pull-to-refresh template. A pull
 * starts only when the content cannot scroll further up.
 */
public abstract class PullRefreshFragment extends Fragment implements PtrHandler {
    public PtrFrameLayout ptrFrame;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.template_ptr_list, container, false);
        ptrFrame = (PtrFrameLayout) root.findViewById(R.id.ptr_layout);
        ((FrameLayout) root.findViewById(R.id.content_container)).addView(createContentView(inflater, container, savedInstanceState));
        // The header is registered both as the drawn view and as a UI handler, so it follows the
        // pull state; it is built with the application context.
        CustomPullToRefresh header = new CustomPullToRefresh(getActivity().getApplicationContext());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(this);
        return root;
    }

    public void refreshComplete() {
        // ptrFrame is set only in onCreateView, so this must not be called before the view exists.
        ptrFrame.refreshComplete();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
