/*
 * Refund button listener: at click time it filters the row's coupons down to unconfirmed,
 * unrefunded ones and starts the refund screen for result with request code 101, passing them as a
 * parcelable list under couponlist.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.entry.CouponList;
import com.priritec.qunongzhuang.navigation.user.RefundActivity;

import java.util.ArrayList;

class RefundClickListener implements View.OnClickListener {

    final ArrayList couponList;
    final GrouponOrderGoodsAdapter adapter;

    RefundClickListener(GrouponOrderGoodsAdapter grouponorderadapter, ArrayList couponList) {
        this.adapter = grouponorderadapter;
        this.couponList = couponList;
    }

    @Override
    public void onClick(View view) {
        // Filtering happens on click, not on bind, so the result reflects what the coupon objects
        // hold at that moment.
        final ArrayList<CouponList> refundlist = adapter.filterRefundable(couponList);
        Intent i3 = new Intent(adapter.activity.getApplicationContext(), RefundActivity.class);
        i3.putParcelableArrayListExtra("couponlist", refundlist);
        adapter.activity.startActivityForResult(i3, 101);
    }
}
