/*
 * Click listener that closes the given express screen by finishing the activity whenever the
 * attached view is tapped.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.ui.ExpressActivity;

public class CloseClickListener implements View.OnClickListener {

    final ExpressActivity activity;

    public CloseClickListener(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
