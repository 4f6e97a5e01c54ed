/*
 * Plain holder for a payment-way row's icon, title, subtitle and radio widgets, tied to its
 * adapter; it carries no logic.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class PayOrderViewHolder
{
    final PayOrderAdapter adapter;
    ImageView iconView;
    RadioButton selectRadio;
    TextView subtitleView;
    TextView titleView;

    PayOrderViewHolder(PayOrderAdapter payorderadapter)
    {
        super();
        adapter = payorderadapter;
    }
}
