/*
 * On click, dials the fixed phone number string passed at construction through PhoneUtils.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.ui.ManorDetailActivity;

public class StringPhoneCallClickListener implements View.OnClickListener {
  final ManorDetailActivity activity;
  final String tel;

  public StringPhoneCallClickListener(ManorDetailActivity activity, String tel) {
    this.activity = activity;
    this.tel = tel;
  }

  @Override public void onClick(View view) {
    PhoneUtils.dialPhone(activity, tel);
  }
}
