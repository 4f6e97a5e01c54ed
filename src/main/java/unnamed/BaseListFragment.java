/*
 * Framework Fragment version of the pull-to-refresh base. The subclass's content is added to the
 * container before the header and handler are wired, and initContentView then runs with the
 * finished root. Subclasses still implement onRefreshBegin.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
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
 * Framework fragment whose content, from createContentView, sits in the pull-to-refresh template;
 * initContentView then gets the whole view. A pull starts only when the content cannot scroll
 * further up.
 */
public abstract class BaseListFragment extends Fragment implements PtrHandler {
    public PtrFrameLayout ptrFrame;

    /**
     * Called once per onCreateView. The returned view goes into content_container, so it must not
     * already have a parent.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Receives the template root, not the created content, so subclasses find their views through
     * it.
     */
    protected abstract void initContentView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.template_ptr_list, container, false);
        ptrFrame = (PtrFrameLayout) root.findViewById(R.id.ptr_layout);
        ((FrameLayout) root.findViewById(R.id.content_container)).addView(createContentView(inflater, container, savedInstanceState));
        CustomPullToRefresh header = new CustomPullToRefresh(getActivity().getApplicationContext());
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(this);
        initContentView(root, savedInstanceState);
        return root;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Delegates to the library check, which returns true only when the content cannot scroll
        // further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
