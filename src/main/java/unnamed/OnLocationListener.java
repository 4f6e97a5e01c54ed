package unnamed;

/**
 * Told by LocationClickListener when a tap on a LocationView starts locating.
 */
public interface OnLocationListener {
    void onStartLocating();
}
