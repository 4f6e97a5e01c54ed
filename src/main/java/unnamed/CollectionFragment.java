/*
 * Shows the user's collected items as a paged list with pull-to-refresh, load-more on scroll, and
 * a long-press edit mode for deleting several items at once. Network work runs on plain threads
 * through the refresh, load-more and delete runnables. Each passes messageHandler a request code
 * of 10, 11 or 12, and the handler then updates items, the footer and the loading views. The items
 * list, page counter, editMode and selectedPosition are shared with the adapter and the handler,
 * so any change to the checks must be followed by notifyDataSetChanged or a row repaint. initViews
 * must run before any listener fires, because it creates the popup, list and footer they use.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.CollectionEntry;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class CollectionFragment extends BaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public static final int PAGE_SIZE = 10;

    private ListView listView;
    CollectionAdapter adapter;
    LoadingView loadingView;
    LoadMoreText loadMoreView;
    /**
     * Page number that both list runnables read from their own thread. loadData resets it to 1 on
     * refresh and increments it before load-more, so page 1 loads first and each later scroll to
     * the end asks for 2, then 3, and so on.
     */
    int page = 1;

    private static final int STATE_LOADING = 11;
    private static final int STATE_DELETING = 12;
    private static final int CODE_SEVEN = 7;
    private static final int CODE_EIGHT = 8;
    private static final int CODE_NINE = 9;
    private static final int CODE_TEN = 10;

    /**
     * Blocking dialog shown while a delete request is in flight. The handler dismisses it on
     * success and on both error paths.
     */
    SupportMessageDialogFragment loadingDialog = new SupportMessageDialogFragment();
    /**
     * Receives every network result for this fragment. The runnables hand it to the HTTP helper
     * with code 10 (refresh), 11 (load more) or 12 (delete).
     */
    MessageHandler messageHandler = new CollectionHandler(this);


    /**
     * Type 0 restarts from page 1 and type 1 moves on one page; any other value does nothing. The
     * page is changed before the thread starts so that the runnable reads the new value.
     */
    private void loadData(int type) {
        switch (type) {
            case 0:
                page = 1;
                new Thread(new RefreshCollectListRunnable(this)).start();//加载数据
                break;
            case 1:
                page++;
                new Thread(new LoadMoreCollectListRunnable(this)).start();//加载更多
                break;
        }
    }

    /**
     * Starts a selection with the long-pressed item as the first checked entry, which is why the
     * counter is set straight to 1. selectedPosition remembers this anchor row, and tapping it
     * again later ends edit mode entirely. The popup and its button animations only run if the
     * popup is not already showing.
     */
    private void enterEditMode(int position, View view) {
        selectedPosition = position;
        editMode = true;
        items.get(position).setIsCheck(true);
        if (!editPopup.isShowing()) {
            // The popup is anchored to the top of the collection layout and pushed down by the
            // vertical offset from DensityUtil.
            editPopup.showAtLocation((View) rootView.findViewById(R.id.layout_collection), Gravity.TOP, 0, DensityUtil.getVerticalOffset(getActivity()));
            cancelButton.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_fade_out));
            deleteButton.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_fade_in));
        }
        selectedCountView.setText("1");
        // Paints the pressed row at once instead of waiting for an adapter refresh.
        view.setBackgroundColor(getResources().getColor(R.color.bg_main_theme_color));
    }

    // lets the handler toggle the footer
    static void applyFooterVisibility(CollectionFragment fragment, boolean visible) {
        fragment.setFooterVisible(visible);
    }

    /**
     * When true, long presses toggle checks just as in edit mode, even while editMode is false.
     */
    boolean selectionLocked;

    private PopupWindow editPopup;
    private TextView selectedCountView;
    private ImageButton cancelButton, deleteButton;

    /**
     * Backing list that the adapter reads directly. The handler replaces it on refresh and appends
     * to it on load-more, so a reference held across a refresh can go stale.
     */
    ArrayList<CollectionEntry.ItemEntity> items = new ArrayList<>();

    /**
     * True while the edit popup is active. In this mode item taps toggle checks instead of opening
     * details, and load-more on scroll is suppressed.
     */
    public boolean editMode;
    /**
     * Position of the row that opened edit mode, or -1 once the selection has been cleared.
     */
    int selectedPosition;

    /**
     * Builds the edit-menu popup once. It is created non-focusable (last argument false). Cancel
     * goes to CancelClickListener and delete comes back to this fragment's onClick.
     */
    private void initPopup() {
        View content = View.inflate(getActivity(), R.layout.layout_collection_edit_menu, null);
        editPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        editPopup.setAnimationStyle(R.style.AnimationPreview);
        selectedCountView = (TextView) content.findViewById(R.id.textview_selected_count);
        cancelButton = (ImageButton) content.findViewById(R.id.button_cancel);
        deleteButton = (ImageButton) content.findViewById(R.id.button_delete);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        deleteButton.setOnClickListener(this);
    }

    /**
     * Shows the footer by adding it only when none is attached, which prevents a duplicate footer.
     * Hides it by removing it, which is why onScrollStateChanged checks getFooterViewsCount before
     * loading more.
     */
    private void setFooterVisible(boolean visible) {
        if (visible) {
            if (listView.getFooterViewsCount() == 0) listView.addFooterView(loadMoreView);
        }
        else listView.removeFooterView(loadMoreView);
    }

    @Override
    protected void initViews(View convertView) {
        initPopup();
        listView = (ListView) convertView.findViewById(R.id.listview_collects);
        loadingView = (LoadingView) convertView.findViewById(R.id.loading);
        loadingView.startLoading();
        loadMoreView = (LoadMoreText) LayoutInflater.from(convertView.getContext())
                .inflate(R.layout.item_listview_footer, null, false);
        // The footer is added before setAdapter, as older Android versions require. It is removed
        // again once the first load has started, and the handler re-adds it when a refresh reports
        // more pages.
        listView.addFooterView(loadMoreView);
        adapter = new CollectionAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // Pull-to-refresh starts out enabled; after the first scroll the scroll callbacks take
        // over this flag.
        canPullRefresh = true;
        loadData(0);//请求数据
        setFooterVisible(false);
    }

    public void setItems(ArrayList<CollectionEntry.ItemEntity> items) {
        // Swaps only the reference; the adapter sees the new list on its next notify.
        this.items = items;
    }

    public ArrayList<CollectionEntry.ItemEntity> getItems() {
        return items;
    }

    @Override
    public void setContentView(View convertView) {
        // Ignores the view passed in and inflates the fragment's own layout before handing it to
        // the base class.
        convertView = View.inflate(getActivity(), R.layout.fragment_collection, null);
        super.setContentView(convertView);
    }

    /**
     * Clears every check and the anchor, hides the popup and repaints all rows. Each step can be
     * repeated, so calling it while edit mode is already off changes nothing further.
     */
    public void cancelSelection() {
        editMode = false;
        if (editPopup.isShowing()) editPopup.dismiss();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsCheck(false);
        }
        selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canPullRefresh is maintained by the scroll callbacks and is true only while the list
        // sits exactly at its top.
        return canPullRefresh;
    }

    @Override
    public void onClick(View v) {
        // Only the popup's delete button is routed here; cancel has its own listener.
        switch (v.getId()) {
            case R.id.button_delete:
                deleteSelected();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the item count belong to the load-more footer and are ignored.
        if (position >= items.size()) return;
        if (editMode) {
            // Tapping the anchor row ends edit mode. Any other row flips its check, and the
            // counter is then recomputed.
            if (selectedPosition == position) {
                view.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
                cancelSelection();
            } else {
                items.get(position).setIsCheck(!items.get(position).isCheck());
                view.setBackgroundColor(items.get(position).isCheck() ? getResources().getColor(R.color.bg_main_theme_color) : getResources().getColor(R.color.main_bg_color));
                updateSelectedCount();
            }
        } else {
            Intent intent = new Intent(getActivity(), ManorProductDetailActivity.class);//进入详情
            // Opens the detail screen for this item, passing its deal id as an int under the extra
            // key "id".
            intent.putExtra("id", Integer.parseInt(items.get(position).getDeal_id()));
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same toggle rules as onItemClick, except that selectionLocked alone also
        // enables toggling. Returning true consumes the long press, so no click follows it.
        if (editMode || selectionLocked) {
            if (selectedPosition == position) {
                cancelSelection();
                view.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
            } else {
                items.get(position).setIsCheck(!items.get(position).isCheck());
                view.setBackgroundColor(items.get(position).isCheck() ? getResources().getColor(R.color.bg_main_theme_color)
                        : getResources().getColor(R.color.main_bg_color));
                updateSelectedCount();
            }
        } else {//selectionMode
            enterEditMode(position, view);
        }
        return true;
    }

    /**
     * Recounts from scratch instead of tracking increments, so the count stays right after any mix
     * of toggles; three checked rows, for example, show "3".
     */
    private void updateSelectedCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) count++;
        }
        selectedCountView.setText(count + "");
    }

    /**
     * Shows the blocking dialog, then joins the ids of the checked items with commas. For example,
     * ids 5 and 9 give "5,9,", and the trailing comma is cut before the request is sent.
     */
    private void deleteSelected() {
        loadingDialog.setMessage("删除收藏。。。");
        loadingDialog.show(getFragmentManager(), "deleting");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isCheck()) {
                sb.append(items.get(i).getId());
                sb.append(",");
            }
        }
        sb.deleteCharAt(sb.length() - 1);//去掉最后一个逗号
        Log.i(getClass().getSimpleName(), "goodsId:" + sb.toString());
        deleteCollects(sb.toString());
    }

    private void deleteCollects(String id) {
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=app_add_collect&i_type=3&r_type=1&id=" +
                id + "&status=2";
        // The delete runs on a background thread, and its reply reaches the handler under code 12.
        new Thread(new DeleteCollectRunnable(this, id)).start();//删除
    }

    /**
     * Set by onScroll when the last adapter position, footer included, is visible; read once
     * scrolling settles.
     */
    private boolean scrolledToEnd;

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (editMode) {
            cancelSelection();
        }
        loadData(0);
        super.onRefreshBegin(frame);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any scroll motion disables pull-to-refresh until the scroll settles and
        // onScrollStateChanged checks the top again.
        canPullRefresh = false;
        // For example, first 5, visible 6 and total 11 gives true, because rows 5 to 10 include
        // the last one.
        scrolledToEnd = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Refresh is allowed only when position 0 is the first visible row and its top is flush
        // with the list's top.
        canPullRefresh = view.getFirstVisiblePosition() == 0 && view.getChildAt(0) != null && view.getChildAt(0).getTop() == view.getTop();
        if (!editMode) {
            // Load-more starts only outside edit mode, at the end of the list, with the footer
            // attached and no load already running. This prevents a double page increment.
            if (scrolledToEnd && listView.getFooterViewsCount() > 0) {
                if (loadMoreView.loadState != LoadMoreText.LoadState.LOADING) {
                    //没有在加载中
                    loadMoreView.startLoading();
                    loadData(1);
                }
            }
        }
    }
}
