/*
 * Handles cart responses. Message 100 carries the cart list JSON and message 102 the order-check
 * result, both read from the inherited response and gson. Every message first ends the
 * pull-to-refresh state and then passes through the base handler before the switch. The list
 * result fills or clears the adapter and moves the loading view to empty or stopped. The
 * order-check result opens the order page with the raw response.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.Intent;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.newEntry.CartEntry;
import com.priritec.qunongzhuang.pay.CartOrderActivity;

class CartHandler extends MessageHandler {

    final CartFragment fragment;

    CartHandler(CartFragment cartFragment) {
        fragment = cartFragment;
    }

    @Override
    public void onServerError(Message message) {
        // arg1 is compared with the same codes the switch below uses as message types, so the
        // toast matches the failed request.
        if (message.arg1 == 100) {
            fragment.showToast(R.string.net_error);
        }
        if (message.arg1 == 102) {
            fragment.showToast(R.string.order_success_dialog_title);
        }
    }

    @Override
    public void onNetworkError(Message message) {
        fragment.showToast(R.string.intenet_or_wifi);
        // The error state is shown only while the view is still loading, so a list that is already
        // displayed is not replaced.
        if (fragment.loadingView.state == LoadingView.STATE_LOADING) {
            fragment.loadingView.setLoadState_NetWorkException();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Runs for every message, including errors and unknown codes, so the refresh indicator
        // never stays on.
        fragment.refreshLayout.refreshComplete();
        super.handleMessage(message);

        switch (message.what) {
            // cart list response
            case 100:

                try {
                    // A JsonSyntaxException is caught below. A null result, as gson gives for
                    // empty input, takes the outer else branch.
                    CartEntry mCartEntry = gson.fromJson(response, CartEntry.class);
                    if (mCartEntry != null) {
                        // A login status of 0 shows the login prompt and the empty state and
                        // leaves the current goods untouched.
                        if (mCartEntry.getUser_login_status() == 0) {
                            fragment.showToast(R.string.person_need_login);
                            fragment.loadingView.setStateEmpty();
                        } else {
                            if (mCartEntry.getCart_list() == null || mCartEntry.getCart_list().size() <= 0) {
                                fragment.adapter.clearGoods();
                                fragment.loadingView.setStateEmpty();
                            } else {
                                if (mCartEntry.getCart_list().size() > 0) {
                                    fragment.adapter.setGoods(mCartEntry.getCart_list());
                                    // Syncs the select-all box with the selection flags of the
                                    // goods just set.
                                    fragment.selectAllBox.setChecked(fragment.allSelected());
                                }

                                fragment.loadingView.stopLoading();
                            }
                        }
                    } else {
                        fragment.showToast(R.string.number_over_data);
                        fragment.loadingView.setStateEmpty();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    fragment.showToast(R.string.intenet_or_wifi);
                    fragment.loadingView.setStateEmpty();

                }
                break;

            // order check response
            case 102:
                Intent toOrderPageIntent = new Intent(fragment.getActivity(), CartOrderActivity.class);
                toOrderPageIntent.putExtra("orderString", response);
                // Request code 102 lets the fragment recognise the result returned by the order
                // page.
                fragment.startActivityForResult(toOrderPageIntent, 102);
                break;

            default:
                break;
        }
    }
}
