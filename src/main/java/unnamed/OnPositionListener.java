package unnamed;

/**
 * Told of a new selected position, and of a new count at a position.
 */
public interface OnPositionListener {
    void onPositionChanged(int position);

    void onRangeChanged(int count, int position);
}
