package unnamed;

/**
 * ADView's listener: an ad at a position was tapped, or the ad was closed.
 */
public interface OnItemActionListener {
    void onSelect(int position);

    void onDismiss();
}
