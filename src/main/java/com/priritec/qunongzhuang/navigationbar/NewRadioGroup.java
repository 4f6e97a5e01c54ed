package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LinearParams;
import unnamed.OnGroupChangedListener;
import unnamed.OnGroupSelectListener;
import unnamed.RadioCheckedListener;
import unnamed.RadioClickListener;
import unnamed.RadioHierarchyListener;

/**
 * A radio group that also handles RadioButtons placed one level down inside child ViewGroups. At
 * most one button is kept checked.
 */
public class NewRadioGroup extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;

    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    // when true, checkedChangeListener discards events
    private boolean updatingCheck = false;

	// set to NO_ID - 1 to keep the checked listener from being notified
	private int ignoredId = View.NO_ID;    

    // listener to check child click events
    private View.OnClickListener clickListener;

    // listener set by the external area
    private OnGroupChangedListener checkedListener;
    
    /**
     * Only exposed through getCheckNoChangeListener for the helper listeners. This class itself
     * never calls it.
     */
    private OnGroupSelectListener checkNoChangeListener;

    // fall back listener that allows androids to resolve the state.
    private RadioHierarchyListener hierarchyListener;

    /**
     * The seed starts at 1, so generateViewId never returns 0 or NO_ID.
     */
    private final static AtomicInteger idSeed = new AtomicInteger(1);
    

    /**
     * This constructor forces a horizontal layout. The XML constructor leaves the orientation to
     * the attributes.
     */
    public NewRadioGroup(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        initListeners();

    }

    public NewRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListeners();
    }

    // accessors used by the helper listeners
    public static int getIgnoredId(NewRadioGroup group) {
        return group.ignoredId;
    }

    /**
     * setIgnoredId and setUpdatingCheck return the value they wrote, so a caller can use them
     * inside an expression.
     */
    public static int setIgnoredId(NewRadioGroup group, int ignoredId) {
        group.ignoredId = ignoredId;
        return ignoredId;
    }

    public static void setButtonCheckedFor(NewRadioGroup group, int id, boolean checked) {
        group.setButtonChecked(id, checked);
    }

    public static boolean setUpdatingCheck(NewRadioGroup group, boolean updatingCheck) {
        group.updatingCheck = updatingCheck;
        return updatingCheck;
    }

    public static OnGroupSelectListener getCheckNoChangeListener(NewRadioGroup group) {
        return group.checkNoChangeListener;
    }

    public static void setCheckedIdFor(NewRadioGroup group, int id) {
        group.setCheckedId(id);
    }

    public static int getCheckedIdOf(NewRadioGroup group) {
        return group.checkedId;
    }

    public static boolean isUpdatingCheck(NewRadioGroup group) {
        return group.updatingCheck;
    }

    public static View.OnClickListener getClickListener(NewRadioGroup group) {
        return group.clickListener;
    }

    public static CompoundButton.OnCheckedChangeListener getCheckedChangeListener(NewRadioGroup group) {
        return group.checkedChangeListener;
    }

    /**
     * updates the selection id.
     *
     * @param id the new id to set
     */
    private void setCheckedId(int id) {
    	// The NO_ID-1 mute lasts only while a selection exists. Example: with ignoredId -2 and
    	// checkedId 5, check(7) is silent and clearCheck is silent. The next check(7) starts from
    	// NO_ID, so the mute is lifted and the listener is told 7.
    	if(checkedId == View.NO_ID && ignoredId == View.NO_ID-1 ){
    		ignoredId = View.NO_ID;
    	}
        checkedId = id;
        // Unless muted, the listener also hears NO_ID, for example from clearCheck.
        if (checkedListener != null&&ignoredId!=View.NO_ID-1) {
            checkedListener.onGroupChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found. An id that does
        // not match a RadioButton is skipped without error.
        View button = findViewById(id);
        if (button != null && button instanceof RadioButton) {
            ((RadioButton) button).setChecked(checked);
        }
    }

    public void check(int id) {
    	// don't even bother
    	if (id != View.NO_ID && (id == checkedId)) {
    		return;
    	}    	    	    	
    	// The old button is unchecked before the new one is checked, so two buttons are never on
    	// at once.
    	if (checkedId != View.NO_ID) {
    		setButtonChecked(checkedId, false);
    	}
    	if (id != View.NO_ID) {
    		setButtonChecked(id, true);
    	}
    	setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    @Override
    public LinearParams generateLayoutParams(AttributeSet attrs) {
        return new LinearParams(getContext(), attrs);
    }
    
    public void setOnCheckNoChangeListener(OnGroupSelectListener listener){
    	checkNoChangeListener = listener;
    }

    @Override
    public void addView(final View child, int index, final ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                // updatingCheck is raised so the checked-change listener ignores the uncheck of
                // the old button. The new id is then recorded directly.
                updatingCheck = true;
                if (checkedId != View.NO_ID) {
                    setButtonChecked(checkedId, false);
                }
                updatingCheck = false;
                setCheckedId(button.getId());
            }
        }else if(child instanceof ViewGroup){
        	// Only the direct children of a nested group are scanned. If several of them are
        	// already checked, earlier ones are unchecked and the last one's id is kept.
        	ViewGroup vp = (ViewGroup)child;
        	for(int i=0;i<vp.getChildCount();i++){
        		if(vp.getChildAt(i) instanceof RadioButton){
                    final RadioButton button = (RadioButton) vp.getChildAt(i);
                    if (button.isChecked()) {
                        updatingCheck = true;
                        if (checkedId != View.NO_ID) {
                            setButtonChecked(checkedId, false);
                        }
                        updatingCheck = false;
                        setCheckedId(button.getId());
                    }
        		}
        	}
        }

        // The selection is recorded before the child is attached. findViewById can therefore still
        // reach the previously checked button but not the new one.
        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type fail this check, so ViewGroup converts them through
        // generateLayoutParams(LayoutParams) before adding the child.
        return p instanceof LinearParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LinearParams(LinearParams.WRAP_CONTENT,
                LinearParams.WRAP_CONTENT);
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is {@link View#NO_ID}.</p>
     *
     * @return the unique id of the selected radio button in this group
     * @see View#getId()
     * @see #clearCheck()
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the xml file
        if (checkedId != View.NO_ID) {
            // The id recorded during inflation is applied again, and setCheckedId notifies the
            // listener with that id a second time.
            updatingCheck = true;
            setButtonChecked(checkedId, true);
            updatingCheck = false;
            setCheckedId(checkedId);
        }
    }

    private void initListeners() {
        checkedChangeListener = new RadioCheckedListener(this, null);
        clickListener = new RadioClickListener(this, null);
        hierarchyListener = new RadioHierarchyListener(this, null);
        // super is called because the override below routes callers' listeners into
        // hierarchyListener instead of replacing it.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(NewRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(NewRadioGroup.class.getName());
    }

    /**
     * <p>Sets the listener to be called when the selected checkedId
     * changed.</p>
     *
     * @param listener the callback to call on checked state changes
     *
     */
    public void setOnCheckedChangeListener(OnGroupChangedListener listener) {
        checkedListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
    	RadioHierarchyListener.setUserListener(hierarchyListener,listener);
    }

	public static int generateViewId() {
		// This retries until compareAndSet succeeds, so concurrent callers never receive the same
		// id. After 0x00FFFFFF (16777215) is handed out, the seed wraps to 1. That keeps generated
		// ids below aapt resource ids, whose high byte is nonzero.
		for (;;) {
			final int result = idSeed.get();
			int newValue = result + 1;
			if (newValue > 0x00FFFFFF)
				newValue = 1;
			if (idSeed.compareAndSet(result, newValue))
				return result;
		}
	}

}
