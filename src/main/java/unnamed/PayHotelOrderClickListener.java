/*
 * Click handler for the hotel order's pay button, reusing the activity that the owning
 * PayHotelOrderHandler was built with.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

class PayHotelOrderClickListener implements View.OnClickListener{
		final PayHotelOrderHandler handler;
		PayHotelOrderClickListener(PayHotelOrderHandler handler){
			super();
			this.handler=handler;
		}
		@Override
		public void onClick(View v) {
			// A click calls loadOrderDetail on that activity rather than paying directly.
			PayHotelOrderActivity.loadOrderDetail(handler.activity);
		}		
	}
