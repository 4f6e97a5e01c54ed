/*
 * Callback given a NewRadioGroup and an id; it has the same signature as OnGroupChangedListener.
 */
package unnamed;

import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;

public interface OnGroupSelectListener {
	
	public void onGroupChanged(NewRadioGroup group, int id);

}
