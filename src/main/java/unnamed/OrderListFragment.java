/*
 * Shows a paged list of order goods filtered by listType, with pull-to-refresh, load-more when
 * scrolled to the end, and an edit mode for deleting several orders at once. Server orders are
 * flattened into one goods list, where each row carries its order id, status and whether it is the
 * first row of its order. Loads run on a background thread through OrderListRequest, and
 * OrderListHandler applies results on the main thread by updating goods, hasMore, page and the
 * footer. A delete goes from button click to the reason dialog, then OptionSelectCallback,
 * deleteSelectedOrders, DeleteOrderRequest, and finally handler message 104.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.OrderGoods;
import com.priritec.qunongzhuang.entry.OrderListItem;
import com.priritec.qunongzhuang.entry.OrderListsEntry;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.myenum.OrderListType;
import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;
import com.priritec.qunongzhuang.navigation.user.GrouponListActivity;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;
import com.priritec.qunongzhuang.net.RequestModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private static final int MSG_CHECK_COMMENT = 102;
    private static final int MSG_DELETE_RESULT = 104;
    private static final int MSG_NETWORK_ERROR_DELETE = 103;
    private static final int MSG_RESERVED_100 = 100;
    private static final int MSG_RESERVED_101 = 101;
    private static final int REQUEST_ORDER_DETAIL = 11;
    OrderListsEntry listEntry;
    ListView listView;
    OrderGoodsAdapter adapter;
    Button deleteButton;
    LoadingView loadingView;
    /**
     * When true, the delete button is visible and item clicks toggle checks instead of opening the
     * order detail.
     */
    public boolean editMode;
    private ReportReasonFragment deleteDialog;
    ProgressDialog progressDialog;
    OrderListType listType;
    MessageDialogFragment loadingDialog;
    /**
     * One-based page number. loadOrders sets it before the request thread reads it, and the
     * handler steps it back when a load-more fails.
     */
    int page;
    LoadMoreText footerView;
    private boolean isLastItemVisible;
    /**
     * The request currently running; while it is alive, both pull-to-refresh and load-more are
     * refused.
     */
    private Thread loadThread;
    OrderGoodsHolder holder;
    /**
     * Flattened rows that back the adapter: replaced on first load and refresh, appended on
     * load-more, and pruned after a delete.
     */
    ArrayList<OrderGoods> goods;
    /**
     * True when the last page came back full, that is, when its order count equalled pageRows.
     */
    boolean hasMore;
    /**
     * Order ids of the delete in flight; the handler reads them on message 104 to prune goods.
     */
    String[] deletingIds;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * fragment.
     */
    Handler handler;
    int selectedPosition;
    /**
     * Reason picked in the reason dialog, sent as "options" with the delete request.
     */
    String selectedOption;
    ResultInfo deleteResult;
    private RadioButton checkedRadio;


    public OrderListFragment() {
        this.goods = new ArrayList();
        this.handler = new OrderListHandler(this);
    }

    /**
     * Adds the footer only when the list has none, so repeated calls never stack footers; hiding
     * it also ends the footer's loading state when no pages remain.
     */
    final void updateFooter(ListView lv, View v, boolean isVisible) {
        if (isVisible) {
            if (lv.getFooterViewsCount() == 0) {
                lv.addFooterView(v);
            }
        } else {
            if (!this.hasMore) {
                this.footerView.stopLoading();
            }
            lv.removeFooterView(v);
        }
    }

    /**
     * Page must be set before the thread starts because OrderListRequest reads it when building
     * the URL. First load and refresh reset it to 1, while load-more advances it, for example from
     * 2 to 3; any other model leaves it unchanged.
     */
    private void loadOrders(RequestModel model) {
        switch (model) {
            case REQUEST_LOADFIRST:
            case REQUEST_REFRESH:
                this.page = 1;
                break;
            case REQUEST_LOADMORE:
                this.page++;
                break;
        }
        this.loadThread = new Thread(new OrderListRequest(this, model));
        this.loadThread.start();
    }

    /**
     * Example: order 7 with status s and two goods yields two rows, both with order_id 7 and state
     * s, and only the first is flagged as first of the order. Null orders and orders without goods
     * are skipped, and the goods objects are changed in place.
     */
    ArrayList<OrderGoods> flattenGoods(ArrayList<OrderListItem> orders) {
        ArrayList<OrderGoods> gs = new ArrayList();
        for (OrderListItem order : orders) {
            if (order != null && order.getOrderGoods() != null) {
                for (int i = 0; i < order.getOrderGoods().size(); i++) {
                    ((OrderGoods) order.getOrderGoods().get(i)).setIsFirstOfTheOrder(i == 0);
                    ((OrderGoods) order.getOrderGoods().get(i)).setOrder_id(order.getId());
                    ((OrderGoods) order.getOrderGoods().get(i)).setState(order.getStatus());
                    gs.add((OrderGoods) order.getOrderGoods().get(i));
                }
            }
        }
        return gs;
    }

    /**
     * Called after goods have been pruned. An empty list switches to the empty state, leaving edit
     * mode clears every check, and the host must be a GrouponListActivity for the cast to succeed.
     */
    final void onDeleteSuccess() {
        if (this.goods.size() == 0) {
            this.loadingView.setStateEmpty();
        }
        setEditMode(false);
        ((GrouponListActivity) getActivity()).observeGlobalLayout();
    }

    private void updateDeleteButton() {
        // The count is of checked goods rows, not orders, because countChecked counts rows.
        this.deleteButton.setText("删除(" + countChecked() + ")");
    }

    /**
     * Collects one id per checked order by taking only first rows; for example, checked rows of
     * orders 3 and 5 give "3,5,", and the trailing comma is then dropped.
     */
    final void deleteSelectedOrders() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.goods.size(); i++) {
            if (this.goods.get(i).isChecked() && this.goods.get(i).isFirstOfTheOrder()) {
                sb.append(this.goods.get(i).getOrder_id()).append(",");
            }
        }
        // With nothing checked, no dialog is shown and no request is sent.
        if (sb.length() == 0) {
            return;
        }
        sb.deleteCharAt(sb.length() - 1);
        // Kept before the thread starts so message 104 can match the deleted ids against goods.
        this.deletingIds = sb.toString().split(",");
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage(getString(R.string.txt_circle_loading));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        new Thread(new DeleteOrderRequest(this, sb)).start();
    }

    /**
     * selectedPosition must already point at a valid row of goods.
     */
    final void openEvaluate() {
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        intent.putExtra("id", "" + this.goods.get(this.selectedPosition).getGoods_id());
        intent.putExtra("image", this.goods.get(this.selectedPosition).getImage());
        intent.putExtra("name", this.goods.get(this.selectedPosition).getName());
        startActivity(intent);
    }

    protected void initViews(View parent) {
        this.listView = (ListView) parent.findViewById(R.id.listview);
        this.loadingView = (LoadingView) parent.findViewById(R.id.loadingView);
        this.loadingView.setNetExceptionDrawable(getResources().getDrawable(R.drawable.notification_no_net));
        this.loadingView.startLoading();
        this.footerView = new LoadMoreText(getActivity().getApplicationContext());
        this.footerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        this.footerView.setTextSize(12.0f);
        this.footerView.setTextColor(getResources().getColor(R.color.gray_light));
        this.footerView.setBackgroundColor(getResources().getColor(R.color.gray_light_ultra));
        this.footerView.setGravity(17);
        this.footerView.setPadding(DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 10), DensityUtil.dip2px(getActivity(), 10));
        this.footerView.startLoading();
        // The footer is added before setAdapter and removed right after, because older ListView
        // versions accept footers later only if one was present when the adapter was set.
        this.listView.addFooterView(this.footerView);
        this.adapter = new OrderGoodsAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.removeFooterView(this.footerView);
        this.deleteButton = (Button) parent.findViewById(R.id.cmd_delete_orders);
        listView.setOnItemClickListener(this);//加上这句，表示此OrderListFragment就此可以获取到事件交互，也就是被触发了。
        this.listView.setOnScrollListener(this);
        super.initViews(parent);
        this.deleteButton.setOnClickListener(this);
        // The first load starts here, so listType must be set before the view is created.
        loadOrders(RequestModel.REQUEST_LOADFIRST);
        this.loadingDialog = new MessageDialogFragment();
    }

    /**
     * Flips the tapped row, then copies its new state to every row of the same order, so an order
     * is always checked or unchecked as a whole.
     */
    public void toggleItemChecked(View cb, int indexInArray) {
        this.goods.get(indexInArray).setChecked(!this.goods.get(indexInArray).isChecked());
        for (int i = 0; i < this.goods.size(); i++) {
            if (this.goods.get(i).getOrder_id().equals(this.goods.get(indexInArray).getOrder_id())) {
                this.goods.get(i).setChecked(this.goods.get(indexInArray).isChecked());
            }
        }
        ((RadioButton) cb).setChecked(this.goods.get(indexInArray).isChecked());
        updateDeleteButton();
        this.adapter.notifyDataSetChanged();
    }


    public void setListType(OrderListType type) {
        this.listType = type;
    }

    public void setGoods(ArrayList<OrderGoods> goods) {
        this.goods = goods;
    }

    /**
     * The null checks let this run before initViews has created the button and adapter; leaving
     * edit mode unchecks every row and resets the button label.
     */
    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        if (this.deleteButton != null) {
            this.deleteButton.setVisibility(isEditMode ? 0 : 8);
            this.deleteButton.setText(R.string.txt_delete);
        }
        if (!isEditMode && this.goods != null) {
            for (int i = 0; i < this.goods.size(); i++) {
                this.goods.get(i).setChecked(false);
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public OrderListType getListType() {
        return this.listType;
    }

    public void setFooterLayout(View footerLayout) {
        // Always passes a newly inflated load-more layout to the base class, whatever view is
        // given.
        super.setFooterLayout(View.inflate(getActivity().getApplicationContext(), R.layout.layout_load_more, null));
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh needs no load in flight; while the loading view is not stopped it is always
        // allowed, and otherwise only when onScroll found the list at its top.
        return (this.loadThread == null || !this.loadThread.isAlive()) && (this.loadingView.state != LoadingView.STATE_STOP ? true : canPullRefresh);
    }


    public ArrayList<OrderGoods> getGoods() {
        return this.goods;
    }

    public int countChecked() {
        int checkedCount = 0;
        if (this.goods != null) {
            for (int i = 0; i < this.goods.size(); i++) {
                if (this.goods.get(i).isChecked()) {
                    checkedCount++;
                }
            }
        }
        return checkedCount;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the order-detail screen; an OK result from it starts an automatic
        // refresh.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            ptrFrameLayout.autoRefresh(true);
        }
    }

    public void onClick(View v) {
        // The chosen reason flows through OptionSelectCallback into deleteSelectedOrders.
        this.deleteDialog = new ReportReasonFragment();
        this.deleteDialog.show(getFragmentManager(), "OptionDeleteOrderDialog");
        this.deleteDialog.setListener(new OptionSelectCallback(this));
        if (v.getId() == R.id.cmd_delete_orders) {
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Drops pending results so a late response cannot touch a destroyed fragment's views.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void onHiddenChanged(boolean hidden) {
        Log.i(getClass().getSimpleName(), "type" + this.listType.toString() + " page:" + this.page + " hidden" + hidden);
        super.onHiddenChanged(hidden);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // In edit mode a click toggles the row's check only if its check view is visible.
        // Positions at or past the goods size, such as the footer, also take this path, so they
        // never open the detail.
        if (this.editMode || i >= this.goods.size()) {
            OrderGoodsHolder hd = (OrderGoodsHolder) view.getTag();
            if (hd != null && hd.checkView.getVisibility() == 0) {
                toggleItemChecked(hd.checkView, i);
            }
            return;
        }
        Intent toDetails = new Intent(getActivity(), GrouponOrderDetailActivity.class);
        toDetails.putExtra("order_id", this.goods.get(i).getOrder_id());
        toDetails.putExtra("id", String.valueOf(this.goods.get(i).getId()));
        // The detail screen is opened for a result, so onActivityResult can refresh when it
        // returns OK.
        startActivityForResult(toDetails, REQUEST_ORDER_DETAIL);
    }

    public void onRefreshBegin(PtrFrameLayout frame) {
        loadOrders(RequestModel.REQUEST_REFRESH);
    }


    public void onResume() {
        super.onResume();
        // Re-syncs the button's visibility and count with editMode and the current checks after
        // the fragment comes back.
        this.deleteButton.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        updateDeleteButton();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean isFirstItem;
        if (firstVisibleItem == 0) {
            isFirstItem = true;
        } else {
            isFirstItem = false;
        }
        // Pull-to-refresh is enabled only when item 0 is shown and its top lines up with the
        // list's top.
        if (isFirstItem && view.getChildAt(0) != null && view.getChildAt(0).getTop() == view.getTop()) {
            canPullRefresh = true;
        } else {
            canPullRefresh = false;
        }
        // totalItemCount includes the footer when it is attached, so this means the footer row
        // itself is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            this.isLastItemVisible = true;
        } else {
            this.isLastItemVisible = false;
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load-more fires once scrolling stops at the end, more pages exist and no load is
        // running; the footer is shown before page is advanced.
        if (this.hasMore && this.isLastItemVisible && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && (this.loadThread == null || !this.loadThread.isAlive())) {
            updateFooter(this.listView, this.footerView, true);
            this.footerView.startLoading();
            loadOrders(RequestModel.REQUEST_LOADMORE);
        }
    }
}
