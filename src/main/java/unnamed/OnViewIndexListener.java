/*
 * Callback reporting a selected View together with its index.
 */
package unnamed;

import android.view.View;

public interface OnViewIndexListener {

	public void onViewSelected(View view, int index);
	
}
