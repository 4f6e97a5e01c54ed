/*
 * Caches one voucher row's child views so that VoucherAdapter can rebind a recycled row without
 * repeated lookups.
 */
package unnamed;

import android.widget.TextView;

import com.priritec.qunongzhuang.customer.SquareTextView;

class VoucherViewHolder {
    SquareTextView moneyView;
    TextView nameView, passwordView, descView, remainingDaysView, endDateView;

    final VoucherAdapter adapter;

    VoucherViewHolder(VoucherAdapter adapter) {
        this.adapter = adapter;
    }
}
