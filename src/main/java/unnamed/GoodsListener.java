package unnamed;

/**
 * Asks the list's owner for the next page when the goods footer is bound or tapped for a retry.
 */
public interface GoodsListener {
    void onLoadMore();
}
