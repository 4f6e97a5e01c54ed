/*
 * On click, dials the phone number of the StoreDetail captured at construction through PhoneUtils.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.entry.StoreDetail;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

public class PhoneCallClickListener implements View.OnClickListener {
  final ManorDetailActivity activity;
  final StoreDetail detail;

  public PhoneCallClickListener(ManorDetailActivity activity, StoreDetail detail) {
    this.activity = activity;
    this.detail = detail;
  }

  @Override public void onClick(View view) {
    PhoneUtils.dialPhone(activity, detail.getTel());
  }
}
