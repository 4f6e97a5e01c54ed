/*
 * Applies list-load and delete results to OrderListFragment on the main thread, and every message
 * first ends pull-to-refresh. First load and refresh deliver 0 for a network error or 1 for a page
 * that replaces goods. Load-more delivers 3 for a page appended to goods or 2 on failure, and
 * failure rolls page back. 102 and 103 end the evaluation check, and 104 carries the raw delete
 * reply as text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.OrderListsEntry;
import com.priritec.qunongzhuang.entry.RequestComment;
import com.priritec.qunongzhuang.entry.ResultInfo;

class OrderListHandler extends Handler {
    final OrderListFragment owner;

    OrderListHandler(OrderListFragment owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.owner.ptrFrameLayout.refreshComplete();
        switch (msg.what) {
            case 0:
                this.owner.loadingView.setLoadState_NetWorkException();
                return;
            case 1:
                this.owner.listEntry = (OrderListsEntry) msg.obj;
                // A fresh page rebuilds goods from the flattened orders. hasMore is set when the
                // order count equals pageRows; for example, 10 orders with pageRows 10 means
                // another page may exist.
                if (this.owner.listEntry.getItem() != null) {
                    this.owner.goods.clear();
                    this.owner.goods = this.owner.flattenGoods(this.owner.listEntry.getItem());
                    if (this.owner.goods == null || this.owner.goods.size() <= 0) {
                        this.owner.loadingView.setStateEmpty();
                    } else {
                        if (this.owner.listEntry.getItem().size() == this.owner.listEntry.getPageRows()) {
                            this.owner.hasMore = true;
                            this.owner.updateFooter(this.owner.listView, this.owner.footerView, true);
                        } else {
                            this.owner.hasMore = false;
                            this.owner.updateFooter(this.owner.listView, this.owner.footerView, false);
                        }
                        this.owner.loadingView.stopLoading();
                    }
                } else {
                    this.owner.loadingView.setStateEmpty();
                }
                this.owner.adapter.notifyDataSetChanged();
                return;
            case 2:
                // The page was advanced before the request, so it is stepped back so the next
                // load-more asks for the same page again; page 1 is never reduced.
                this.owner.footerView.setNetErrorStateText(this.owner.getString(R.string.network_error));
                if (this.owner.page > 1) {
                    OrderListFragment orderListFragment = this.owner;
                    orderListFragment.page--;
                    return;
                }
                return;
            case 3:
                this.owner.listEntry = (OrderListsEntry) msg.obj;
                // Load-more replies must report success and a logged-in user; otherwise a toast
                // appears and goods and hasMore stay unchanged.
                if (this.owner.listEntry.getReturn_code() != 1 || this.owner.listEntry.getUser_login_status() != 1) {
                    Toast.makeText(this.owner.getActivity(), this.owner.getString(R.string.require_user_info_error), Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.owner.listEntry.getItem() == null || this.owner.listEntry.getItem().size() <= 0) {
                    this.owner.hasMore = false;
                    this.owner.updateFooter(this.owner.listView, this.owner.footerView, false);
                    return;
                } else {
                    // A short page, with fewer orders than pageRows, ends paging and hides the
                    // footer; a full page keeps the footer for the next load.
                    if (this.owner.listEntry.getPageRows() > this.owner.listEntry.getItem().size()) {
                        this.owner.hasMore = false;
                        this.owner.updateFooter(this.owner.listView, this.owner.footerView, false);
                    } else {
                        this.owner.hasMore = true;
                    }
                    this.owner.goods.addAll(this.owner.flattenGoods(this.owner.listEntry.getItem()));
                    this.owner.adapter.notifyDataSetChanged();
                    return;
                }
            case 102:
                // The loading dialog is dismissed only when it exists and is visible.
                if (!(this.owner.loadingDialog == null || !this.owner.loadingDialog.isVisible() || this.owner.loadingDialog == null)) {
                    this.owner.loadingDialog.dismiss();
                }
                // An empty point opens the evaluate screen for the selected goods; otherwise only
                // a toast is shown.
                if (TextUtils.isEmpty(((RequestComment) msg.obj).getPoint())) {
                    this.owner.openEvaluate();
                    return;
                } else {
                    Toast.makeText(this.owner.getActivity(), "已经评价过该商品", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 103:
                if (!(this.owner.loadingDialog == null || !this.owner.loadingDialog.isVisible() || this.owner.loadingDialog == null)) {
                    this.owner.loadingDialog.dismiss();
                }
                Toast.makeText(this.owner.getActivity(), "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
                return;
            case 104:
                this.owner.progressDialog.dismiss();
                // msg.obj is the reply body as text and is parsed into ResultInfo here.
                ResultInfo info = new Gson().fromJson(msg.obj.toString(), ResultInfo.class);
                Log.e("ZHANGSANids.length", "" + info.getReturn_code() + this.owner.deletingIds.length + msg.obj.toString());
                // On success, each id in deletingIds removes the first row with that order id
                // found scanning from the end, then onDeleteSuccess updates the screen; otherwise
                // a toast shows the server's info.
                if (info.getReturn_code() == 1 && info.getUser_login_status() == 1) {
                    for (int i = 0; i < this.owner.deletingIds.length; i++) {
                        for (int j = this.owner.goods.size() - 1; j >= 0; j--) {
                            if (this.owner.goods.get(j).getOrder_id().equals(this.owner.deletingIds[i])) {
                                this.owner.goods.remove(j);
                                break;
                            }
                        }
                    }
                    this.owner.onDeleteSuccess();
                    return;
                }
                Toast.makeText(this.owner.getActivity(), "删除失败" + info.getInfo(), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
