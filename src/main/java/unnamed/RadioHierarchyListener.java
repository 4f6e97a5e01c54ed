/*
 * Wires radio buttons into a NewRadioGroup as children are added or removed. When a child is
 * added, any RadioButton among the direct children, or one level down inside a child ViewGroup,
 * gets an id if it has none, plus the group's click and checked-change listeners. When a child is
 * removed, those buttons lose only their checked-change listener. After its own work, each event
 * is passed to the listener stored by setUserListener, if one is set.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;

public class RadioHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    final NewRadioGroup group;
    private ViewGroup.OnHierarchyChangeListener userListener;

    private RadioHierarchyListener(NewRadioGroup group){
        this.group = group;
    }

    // created by NewRadioGroup through this accessor
    public RadioHierarchyListener(NewRadioGroup group, RadioGroupAccess access){
        this(group);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == group && child instanceof RadioButton) {
            // Ids are required because the group checks and unchecks buttons by id.
            // View.generateViewId exists from API 17 on; older devices use
            // NewRadioGroup.generateViewId instead.
            if (((RadioButton) child).getId() == View.NO_ID) {
                ((RadioButton) child).setId(Build.VERSION.SDK_INT >= 17 ? View.generateViewId() : NewRadioGroup.generateViewId());
            }
            ((RadioButton) child).setOnClickListener(NewRadioGroup.getClickListener(group));
            ((RadioButton) child).setOnCheckedChangeListener(NewRadioGroup.getCheckedChangeListener(group));
        } else if (parent == group && child instanceof ViewGroup) {
            ViewGroup tempView = (ViewGroup) child;
            // Only the direct children of the nested ViewGroup are scanned; a RadioButton two
            // levels down is left unwired.
            for (int j=0; j<tempView.getChildCount(); j++) {
                if (tempView.getChildAt(j) instanceof RadioButton) {
                    if ( tempView.getChildAt(j).getId() == View.NO_ID) {
                        int tempId = Build.VERSION.SDK_INT >= 17 ? View.generateViewId() : NewRadioGroup.generateViewId();
                        tempView.getChildAt(j).setId(tempId);
                    }
                    ((RadioButton) tempView.getChildAt(j)).setOnClickListener(NewRadioGroup.getClickListener(group));
                    ((RadioButton) tempView.getChildAt(j)).setOnCheckedChangeListener(NewRadioGroup.getCheckedChangeListener(group));
                }
            }
        }

        // Forwarded after the wiring, so the user listener sees buttons that already have ids and
        // listeners.
        if (userListener != null) {
            userListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only the checked-change listener is removed, so a detached button stops updating the
        // group's checked id but keeps its click listener.
        if (parent == group && child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        } else if (parent == group && child instanceof ViewGroup) {
            ViewGroup tempView = (ViewGroup) child;
            for (int j=0; j<tempView.getChildCount(); j++) {
                if (tempView.getChildAt(j) instanceof RadioButton) {
                    ((RadioButton) tempView.getChildAt(j)).setOnCheckedChangeListener(null);
                }
            }
        }

        if (userListener != null) {
            userListener.onChildViewRemoved(parent, child);
        }
    }

    /**
     * Returns its argument so the call can be used inline; passing null stops forwarding.
     */
    public static ViewGroup.OnHierarchyChangeListener setUserListener(RadioHierarchyListener target, ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener){
        target.userListener = onHierarchyChangeListener;
        return onHierarchyChangeListener;
    }
}
