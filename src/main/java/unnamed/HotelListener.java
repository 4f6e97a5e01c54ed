package unnamed;

/**
 * Asks the list's owner for the next page when the hotel footer is bound or tapped for a retry.
 */
public interface HotelListener {
    void onLoadMore();
}
