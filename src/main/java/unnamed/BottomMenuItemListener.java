/*
 * Callback that receives the id of the clicked bottom-menu view.
 */
package unnamed;

public interface BottomMenuItemListener {
    void onMenuItemSelected(int id);
}
