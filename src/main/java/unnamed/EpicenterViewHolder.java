/*
 * Shared holder whose view field stays null until something assigns it.
 */
package unnamed;

import android.view.View;

public class EpicenterViewHolder {


    // 缓存View
    public View view;
}
