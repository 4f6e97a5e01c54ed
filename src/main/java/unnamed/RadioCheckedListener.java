/*
 * Keeps a NewRadioGroup down to one checked button. When any member's checked state changes, it
 * unchecks the group's previously checked id, if any, and records the changed button's id as the
 * group's checked id. The group's updating flag is held around the uncheck.
 */
package unnamed;

import android.widget.CompoundButton;

import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;

public class RadioCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NewRadioGroup group;

    private RadioCheckedListener(NewRadioGroup group){
        this.group = group;
    }

    // created by NewRadioGroup through this accessor
    public RadioCheckedListener(NewRadioGroup group, RadioGroupAccess access){
        this(group);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // prevents from infinite recursion
        if (NewRadioGroup.isUpdatingCheck(group)) {
            return;
        }
        // If unchecking the old button calls back into this listener, the flag makes that nested
        // call return at once. It is cleared before the new id is recorded.
        NewRadioGroup.setUpdatingCheck(group, true);
        if (NewRadioGroup.getCheckedIdOf(group) != -1) {
            NewRadioGroup.setButtonCheckedFor(group, NewRadioGroup.getCheckedIdOf(group), false);
        }
        NewRadioGroup.setUpdatingCheck(group, false);

        int id = view.getId();
        NewRadioGroup.setCheckedIdFor(group, id);
    }
}
