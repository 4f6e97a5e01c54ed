/*
 * Shows the user's shopping cart in a pull-to-refresh RecyclerView, lets the user select goods,
 * shows the total of the selected goods, and starts the delete and checkout flows. Selection lives
 * on each CartEntry.Goods held by CartGoodsAdapter, so selectAllGoods, calculateTotal, allSelected
 * and checkout all read and write the same list. Loading and ordering run as CartListFetchTask and
 * OrderCheckTask on new threads, and refreshHandler's queue is cleared in onDestroyView.
 * onViewCreated must run first, because it creates the adapter, totalText, loadingView and
 * refreshLayout that the other methods use.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.CustomPullToRefresh;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.newEntry.CartEntry;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CartFragment extends Fragment implements PtrHandler {
    private static final int REQUEST_CODE_FIRST = 100;
    private static final int REQUEST_CODE_SECOND = 101;
    private static final int REQUEST_CODE_EDIT_RESULT = 102;
    private static final int REQUEST_CODE_LAST = 103;
    protected PtrFrameLayout refreshLayout;
    int itemCount;
    /**
     * Holds the last value from calculateTotal, the same figure shown in totalText.
     */
    float totalPrice;
    CartGoodsAdapter adapter;
    CheckBox selectAllBox;
    LoadingView loadingView;
    private TextView totalText;
    /**
     * Created once per fragment instance; onDestroyView removes its pending messages and callbacks
     * when the view goes away.
     */
    MessageHandler refreshHandler = new CartHandler(this);
    SharedPreferences prefs;

    private void initRefreshView() {
        // The same header object is both the visible header and a UI handler, so it can draw
        // itself from the pull progress the layout reports.
        CustomPullToRefresh header = new CustomPullToRefresh(getActivity().getApplicationContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        Log.i(getClass().getSimpleName(),
                refreshLayout.getChildCount() + ">>>>>>baseFragmentttttttttttt");
        // The fragment answers checkCanDoRefresh and onRefreshBegin for this layout.
        refreshLayout.setPtrHandler(this);
    }

    void showToast(int toastTextId) {
        // getActivity() returns null once the fragment is detached, so in that case the toast is
        // skipped instead of crashing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), toastTextId, Toast.LENGTH_SHORT).show();
        }
    }

    void selectAllGoods(boolean select) {
        // With no adapter or an empty list nothing changes, and the total text is not recomputed.
        if (adapter != null && adapter.getGoods() != null && adapter.getGoods().size() > 0) {
            for (CartEntry.Goods l : adapter.getGoods()) {
                l.setIsSelect(select);
            }
            // Redraws every row's checkbox before the total is recomputed from the new flags.
            adapter.notifyDataSetChanged();
            updateTotalText();
        }
    }

    private void refreshCart() {
        // Each call starts a separate thread, so repeated refreshes can run at the same time.
        new Thread(new CartListFetchTask(this)).start();
    }

    final void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete_goods));
        builder.setMessage(getString(R.string.delete_goods_message));
        builder.setPositiveButton(getString(R.string.delete_goods_ok),
                new DeleteItemConfirmListener(this, position));
        builder.setNegativeButton(getString(R.string.delete_goods_cancel),
                new DismissDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private float calculateTotal() {
        float sum = 0;
        // Walks every item but adds only the selected ones; an empty list gives 0.
        for (CartEntry.Goods l : adapter.getGoods()) {
            // Price times quantity is computed in BigDecimal, then converted back to float and
            // added as a float; a unit price of 2.5 and number 3 adds 7.5.
            sum = l.isSelect() ? new BigDecimal(String.valueOf(l.getUnit_price())).multiply(
                    new BigDecimal(l.getNumber())).floatValue() + sum : sum;
        }
        return sum;
    }

    final void updateTotalText() {
        // Stored before formatting so totalPrice matches the displayed text.
        totalPrice = calculateTotal();
        totalText.setText(getString(R.string.all_money, totalPrice));
    }

    final boolean allSelected() {
        boolean all = true;
        // A null or empty list counts as not all selected, so the select-all box stays unchecked
        // for an empty cart.
        if (adapter.getGoods() != null && adapter.getGoods().size() > 0) {
            for (CartEntry.Goods l : adapter.getGoods()) {
                if (!l.isSelect()) {
                    all = false;
                    // One unselected item settles the answer, so the scan stops early.
                    break;
                }
            }
        } else {
            all = false;
        }
        return all;
    }

    final void checkout() {
        ArrayList<CartEntry.Goods> goods = new ArrayList<>();
        for (CartEntry.Goods l : adapter.getGoods()) {
            if (l.isSelect()) {
                goods.add(l);
            }
        }
        if (goods.size() > 0) {
            // Builds query pairs in selection order; selected items with ids 5 and 9 and numbers 2
            // and 1 give "&id[]=5&number[]=2&id[]=9&number[]=1".
            String items = "";
            for (int index = 0; index < goods.size(); index++) {
                items += "&id[]=" + goods.get(index).getId() +
                        "&number[]=" + goods.get(index).getNumber();
            }
            // The order request runs off the main thread with the built string.
            new Thread(new OrderCheckTask(this, items)).start();
        } else {
            // When nothing is selected no request is made, only a toast.
            showToast(R.string.post_cart_empty);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                     View footer) {
        // In the empty or network-error state the list may have no scrollable content, so pulling
        // is always allowed and the user can retry.
        if (loadingView.state == LoadingView.STATE_EMPTY || loadingView.state == LoadingView.STATE_NET_EXCEPTION) {
            return true;
        }
        // Refresh is blocked while the loading animation runs so the two do not overlap.
        if (loadingView.isAnimating()) {
            return false;
        }
        // Otherwise pulling is allowed only when PtrDefaultHandler finds the RecyclerView scrolled
        // to its top; with no view it returns false.
        return getView() == null ? false : PtrDefaultHandler.checkContentCanBePulledDown(
                frame, (RecyclerView) getView().findViewById(R.id.listView), footer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen reloads the cart.
        if (requestCode == REQUEST_CODE_EDIT_RESULT && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh(true);
            // Computed from the goods still in the adapter, before the refresh has finished.
            selectAllBox.setChecked(allSelected());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onDestroyView() {
        // View.getHandler() is null when the view is not attached, so each handler is checked
        // before its queued work is removed.
        if (refreshLayout.getHeaderView().getHandler() != null) {
            refreshLayout.getHeaderView().getHandler().removeCallbacksAndMessages(null);
        }
        if (refreshLayout.getHandler() != null) {
            refreshLayout.getHandler().removeCallbacksAndMessages(null);
        }
        // Drops pending messages so that none arrive after the view is gone.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible again.
        if (!isHidden()) {
            // If goods are already listed, the pull header shows the reload; otherwise the full
            // loading view covers the empty list.
            if (adapter.getGoods() != null && adapter.getGoods().size() > 0) {
                refreshLayout.autoRefresh(true);
            } else {
                loadingView.startLoading();
            }
            // Logged-out users get the empty state instead of a fetch.
            if (QNZApplication.isLoggedIn) {
                refreshCart();
            } else {
                loadingView.setStateEmpty();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull gesture starts the same background fetch as the other refresh paths.
        refreshCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncs the select-all box with the item flags each time the fragment resumes.
        selectAllBox.setChecked(allSelected());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.store_frame);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before updateTotalText below, which iterates its goods.
        listView.setAdapter(adapter = new CartGoodsAdapter(this));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        loadingView = (LoadingView) view.findViewById(R.id.cart_loadview);
        loadingView.setEmptyDrawable(getActivity().getResources().getDrawable(
                R.mipmap.cart_empty));
        loadingView.setEmptyText(getActivity().getString(R.string.cart_empty_text));
        // The loading view stays until the first fetch reports back.
        loadingView.startLoading();
        totalText = (TextView) view.findViewById(R.id.checkout_price);
        selectAllBox = (CheckBox) view.findViewById(R.id.select_all_box);
        selectAllBox.setOnClickListener(new SelectAllClickListener(this));
        RippleView checkoutView = (RippleView) view.findViewById(R.id.cart_checkout);
        checkoutView.setOnRippleCompleteListener(new ClearCartListener(this));
        // Shows the total for whatever the new adapter holds before any fetch completes.
        updateTotalText();
        // The header and handler are wired before refreshCart starts the first fetch.
        initRefreshView();
        refreshCart();
    }
}
