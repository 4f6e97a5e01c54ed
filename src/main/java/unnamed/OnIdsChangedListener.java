/*
 * Callback receiving an int array of ids each time that set of ids changes.
 */
package unnamed;

public interface OnIdsChangedListener {
	public void onIdsChanged(int[] ids);
}
