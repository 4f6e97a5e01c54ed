/*
 * Dialog fragment that shows a full-width grid of areas for the current city, anchored to the top
 * of the screen. onViewCreated wires the views and the adapter, restores the saved area name and
 * index from the application, and starts AreaLoadRunnable on a new thread. That runnable fills
 * areas and signals AreaDataHandler, which swaps the progress bar for the list. onStart sizes and
 * positions the window and performs the same swap if the data has already loaded. Picks flow
 * through AreaAdapter and AreaClickListener back to the AreaSelectListener supplied through
 * setListener.
 */
package unnamed;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.SingleArea;

import java.util.ArrayList;

public class AreaPickerDialog extends DialogFragment implements View.OnClickListener {
    private static final int MSG_LOADED = 10;
    /**
     * Receives area picks and taps on the all-area row; AreaClickListener assumes it is set.
     */
    AreaSelectListener listener;

    RecyclerView recyclerView;
    ProgressBar progressBar;
    AreaAdapter adapter;
    /**
     * Written by the loader thread and read in onStart, so a load that finishes before the window
     * starts still gets shown.
     */
    boolean dataLoaded = false;
    /**
     * Replaced wholesale by AreaLoadRunnable off the main thread; the adapter reads it by index
     * with a one-slot offset for the leading entry.
     */
    ArrayList<SingleArea> areas = new ArrayList<>();
    private LinearLayout allAreaView;
    private TextView currentAreaText;

    private void initViews(View parent) {
        recyclerView = (RecyclerView) parent.findViewById(R.id.area_items);
        SpanMeasureLayoutManager layoutManager = new SpanMeasureLayoutManager(getActivity(), 3);
        layoutManager.setMaxRows(5);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration((int) getActivity().getResources().getDimension(R.dimen.area_item_horizontal_space), (int) getActivity().getResources().getDimension(R.dimen.area_item_vertical_space), false);
        recyclerView.addItemDecoration(decoration);
        adapter = new AreaAdapter(this);
        recyclerView.setAdapter(adapter);
        progressBar = (ProgressBar) parent.findViewById(R.id.progress);
        allAreaView = (LinearLayout) parent.findViewById(R.id.all_area);
        allAreaView.setOnClickListener(this);
        currentAreaText = (TextView) parent.findViewById(R.id.current_area);
        // The application holds the last pick made in AreaClickListener, so reopening the dialog
        // shows that name and highlights that position.
        QNZApplication application = (QNZApplication) getActivity().getApplication();
        currentAreaText.setText(application.getAreaName());
        selectedIndex = application.getAreaIndex();
        adapter = new AreaAdapter(this);
        recyclerView.setAdapter(adapter);
        // The load runs off the main thread; its result comes back through handler.
        new Thread(new AreaLoadRunnable(this)).start();
    }

    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_area) {
            if (listener != null) {
                listener.onAllAreaClick();
            }
        }
    }

    /**
     * Adapter position of the highlighted button. -1 means none is stored, which makes the adapter
     * highlight position 0.
     */
    int selectedIndex = -1;

    /**
     * Created with the fragment; AreaLoadRunnable posts to it so that view changes do not run on
     * the loader thread.
     */
    Handler handler = new AreaDataHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why this happens here rather than in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_area_picker, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending load message so the handler does not touch the views of a destroyed
        // dialog; the loader thread itself is not stopped.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full screen width and is offset downward by the action bar height,
        // so getActionBar() must return a bar here.
        lp.width = dm.widthPixels; // 宽度
        lp.y = getActivity().getActionBar().getHeight();
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0xfff0f0f0));
        // Covers a load that finished before onStart ran.
        if (dataLoaded) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
