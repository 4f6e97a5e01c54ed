package unnamed;

/**
 * Asks the list's owner for the next page when the merchant footer is bound or tapped for a retry.
 */
public interface MerchantListener {
    void onLoadMore();
}
