/*
 * Click listener for the confirm-receipt button: it looks up the goods item at the row position in
 * the activity's goods list and passes that item's id to the adapter's confirmDelivery.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

class ConfirmDeliveryClickListener implements View.OnClickListener {

    final GrouponOrderGoodsAdapter adapter;
    final int i;

    ConfirmDeliveryClickListener(GrouponOrderGoodsAdapter grouponorderadapter, int i) {
        this.adapter = grouponorderadapter;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        int id = GrouponOrderDetailActivity.getGoodsList(adapter.activity).get(i).getId();
        (adapter).confirmDelivery(id);//确认收货
    }
}
