/*
 * Holds three text views of a tab row along with the InformActivity it was created for, with no
 * behavior of its own.
 */
package unnamed;

import android.widget.TextView;

import com.priritec.qunongzhuang.navigation.user.InformActivity;

public class InformTabHolder {

    final InformActivity activity;
    TextView leftText;
    TextView middleText;
    TextView rightText;

    InformTabHolder(InformActivity informActivity) {
        this.activity = informActivity;
    }
}
