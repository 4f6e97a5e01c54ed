package unnamed;

/**
 * Told by CountView of each accepted count: first the count alone, then the count with the
 * position given through setPosition.
 */
public interface OnPositionListener {
    void onPositionChanged(int count);

    void onRangeChanged(int count, int position);
}
