package unnamed;

/**
 * Holder type of the order detail screen's footer field; the screen binds its views directly.
 */
public class CouponViewHolder {
}
