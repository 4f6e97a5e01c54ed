package unnamed;

import android.widget.RadioGroup;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;

/**
 * Title bar tabs: the first tab hides the page, the second shows it.
 */
public class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final BaseActionBarActivity activity;

    public TabCheckListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tab_one) {
            activity.onPageHidden();
        } else if (checkedId == R.id.tab_two) {
            activity.onPageShown();
        }
    }
}
