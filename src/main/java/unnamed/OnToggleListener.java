package unnamed;

/**
 * Told when a view switches on (expanded) or off.
 */
public interface OnToggleListener {
    void onToggle(boolean on);
}
