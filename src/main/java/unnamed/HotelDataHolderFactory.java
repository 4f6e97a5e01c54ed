package unnamed;

import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class HotelDataHolderFactory implements HolderCreator {
  final ManorHotelDetailActivity activity;

  public HotelDataHolderFactory(ManorHotelDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a new ImageViewHolderCreator on every call, never a shared one.
   */
  @Override public Object createDataHolder() {
    return new ImageViewHolderCreator();
  }
}
