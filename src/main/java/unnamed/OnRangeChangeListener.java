package unnamed;

/**
 * Told the current value and the total when a range changes.
 */
public interface OnRangeChangeListener {
    void onRangeChanged(int curr, int total);
}
