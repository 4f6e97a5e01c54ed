/*
 * Supplies the image banner with holders: each createHolder call returns a new
 * ImageViewHolderCreator.
 */
package unnamed;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class HotelDataHolderFactory implements CBViewHolderCreator {
  final ManorHotelDetailActivity activity;

  public HotelDataHolderFactory(ManorHotelDetailActivity activity) {
    this.activity = activity;
  }

  @Override public Object createHolder() {
    return new ImageViewHolderCreator();
  }
}
