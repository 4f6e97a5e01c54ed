/*
 * On click, dials the telephone number of one supplier location entry from a hotel detail through
 * PhoneUtils.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.entry.newEntry.HotelDetail;
import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class SupplierCallClickListener implements View.OnClickListener {
  final ManorHotelDetailActivity activity;
  final HotelDetail.SupplierLocationListEntity entity;

  public SupplierCallClickListener(ManorHotelDetailActivity activity, HotelDetail.SupplierLocationListEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  @Override public void onClick(View view) {
    PhoneUtils.dialPhone(activity, entity.getTel());
  }
}
