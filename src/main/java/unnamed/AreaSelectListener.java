/*
 * Callback from AreaPickerDialog, fired for either a chosen area name or a tap on the all-area
 * row.
 */
package unnamed;

public interface AreaSelectListener {
    void onAreaSelected(String s);

    void onAllAreaClick();
}
