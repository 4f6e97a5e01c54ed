/*
 * Handles replies for RefreshListFragment's merchant list, which parses as a bare array of
 * merchants with no page totals. Because there are no totals, hasMore is assumed true after a
 * non-empty first page and is turned off only when a next page comes back empty. A next page that
 * fails steps page back and puts retry text in the footer.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.MerchantBase;

import java.util.ArrayList;

class MerchantListHandler extends MessageHandler {
    final RefreshListFragment fragment;

    MerchantListHandler(RefreshListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onNetworkError(Message msg) {
        switch (msg.arg1) {
            case 111: // first page request
                fragment.loadingView.setLoadState_NetWorkException();
                break;

            case 112: // load more request
                // Undoes the increment made before the next-page request, so a retry asks for the
                // same p= page.
                --fragment.page;
                fragment.adapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                break;
        }
    }

    @Override
    public void onServerError(Message msg) {
        switch (msg.arg1) {
            case 111: // first page request
                fragment.loadingView.setLoadState_NetWorkException();
                break;

            case 112: // load more request
                --fragment.page;
                fragment.adapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111: // first page loaded
                // Only first-page replies end the refresh animation here.
                fragment.ptrFrame.refreshComplete();
                ArrayList<MerchantBase> merchants = null;
                try {
                    merchants = gson.fromJson(response, new MerchantListType(this).getType());
                    if (merchants != null && merchants.size() > 0) {
                        fragment.loadingView.stopLoading();
                        // A further page is always assumed; an empty next page clears this later.
                        fragment.adapter.setHasMore(true);
                        fragment.adapter.setMerchants(merchants);
                    } else {
                        fragment.loadingView.setStateEmpty();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    fragment.loadingView.setStateEmpty();
                }
                break;

            case 112: // next page loaded
                ArrayList<MerchantBase> moreMerchants = null;
                try {
                    moreMerchants = gson.fromJson(response, new MerchantListPageType(this).getType());
                    if (moreMerchants != null && moreMerchants.size() > 0) {
                        fragment.adapter.getLoadMoreHolder().startLoading();//开始load
                        fragment.adapter.addMerchants(moreMerchants);
                    } else {                                                     //卖家信息为空，不加载更多
                        fragment.adapter.getLoadMoreHolder().startLoading();
                        // An empty page ends paging: with 20 merchants the count drops from 21 to
                        // 20, and the old footer slot at position 20 is reported as removed.
                        fragment.adapter.setHasMore(false);
                        fragment.adapter.notifyItemRemoved(fragment.adapter.getItemCount());
                        fragment.adapter.getLoadMoreHolder().startLoading();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    --fragment.page;
                    fragment.adapter.getLoadMoreHolder().setNetErrorText(fragment.getString(R.string.serve_na));
                }
                break;
        }
    }
}
