/*
 * Opens the manor detail screen for a hotel's supplier location. It builds a MerchantBase from the
 * entry's id, name and address and passes it as the "merchant" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.newEntry.HotelDetail;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;
import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class SupplierDetailClickListener implements View.OnClickListener {
  final ManorHotelDetailActivity activity;
  final HotelDetail.SupplierLocationListEntity entity;

  public SupplierDetailClickListener(ManorHotelDetailActivity activity, HotelDetail.SupplierLocationListEntity entity) {
    this.activity = activity;
    this.entity = entity;
  }

  @Override public void onClick(View view) {
    Intent intent = new Intent(view.getContext(), ManorDetailActivity.class);
    MerchantBase merchantBase = new MerchantBase();
    merchantBase.setId(entity.getId() + "");
    // Price and score are filled with zero values; MerchantItemLoader builds its request from the
    // id alone.
    merchantBase.setRef_avg_price(0f);
    merchantBase.setName(entity.getName());
    merchantBase.setAvg_point("0");
    merchantBase.setAddress(entity.getAddress());
    intent.putExtra("merchant", merchantBase);
    activity.startActivity(intent);
  }
}
