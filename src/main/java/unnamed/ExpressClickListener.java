/*
 * Click listener for the tracking link of a goods row: it starts the express screen with three
 * extras, com, num and order_time, holding the courier company code and the waybill number of that
 * row's goods item, and the order's formatted creation time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;
import com.priritec.qunongzhuang.ui.ExpressActivity;

class ExpressClickListener implements View.OnClickListener {

    final GrouponOrderGoodsAdapter adapter;
    final int i;

    ExpressClickListener(GrouponOrderGoodsAdapter grouponorderadapter, int i) {
        this.adapter = grouponorderadapter;
        this.i = i;
    }

    @Override
    public void onClick(View view) {
        Intent i1 = new Intent(adapter.activity, ExpressActivity.class);
        i1.putExtra("com", GrouponOrderDetailActivity.getGoodsList(adapter.activity).get(i).getKd_com());//com为货运公司
        i1.putExtra("num", GrouponOrderDetailActivity.getGoodsList(adapter.activity).get(i).getKd_sn());//num为货运单号
        i1.putExtra("order_time", adapter.activity.orderDetail.getCreate_time_format());//订单日期
        adapter.activity.startActivity(i1);
    }
}
