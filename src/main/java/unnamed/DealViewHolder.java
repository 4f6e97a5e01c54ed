package unnamed;

/**
 * Holder type of the order detail screen's header field; the screen binds its views directly.
 */
public class DealViewHolder {
}
