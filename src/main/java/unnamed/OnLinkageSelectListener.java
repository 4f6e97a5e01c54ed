/*
 * Callback pair for a LinkageListView: the first method reports a group index, the second a child
 * index within a group.
 */
package unnamed;

import com.priritec.qunongzhuang.navigationbar.LinkageListView;

public interface OnLinkageSelectListener {

	public void onGroupSelected(LinkageListView listView, int group);
	
	public void onChildSelected(LinkageListView listView, int group, int child);
	
}
