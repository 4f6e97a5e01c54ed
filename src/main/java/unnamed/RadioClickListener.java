/*
 * Lets a second click in a row on the same radio button clear the NewRadioGroup's selection. The
 * group's ignored id remembers the last click: it is -1 at the start and -2 right after a clear.
 * Example: a click on A stores A. A second click on A stores -2, passes the current checked id to
 * the check-no-change listener if one is set, then calls clearCheck. A click on B after that only
 * stores B.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;

public class RadioClickListener implements View.OnClickListener {

    final NewRadioGroup group;

    private RadioClickListener(NewRadioGroup group){
        this.group = group;
    }

    // created by NewRadioGroup through this accessor
    public RadioClickListener(NewRadioGroup group, RadioGroupAccess access){
        this(group);
    }

    @Override
    public void onClick(View view) {

        if (NewRadioGroup.getIgnoredId(group) == -1) {
            NewRadioGroup.setIgnoredId(group, view.getId());
        }
        else if (NewRadioGroup.getIgnoredId(group) == view.getId()) {
            NewRadioGroup.setIgnoredId(group, -2);
            if (NewRadioGroup.getCheckNoChangeListener(group) != null) NewRadioGroup.getCheckNoChangeListener(group).onGroupChanged(group, NewRadioGroup.getCheckedIdOf(group));
            group.clearCheck();
        }
        else {
            NewRadioGroup.setIgnoredId(group, view.getId());
        }
    }
}
