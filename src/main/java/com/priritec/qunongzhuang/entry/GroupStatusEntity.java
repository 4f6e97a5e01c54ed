/*
 * Pairs a group name with a list of ChildStatusEntity children, storing and returning the list
 * reference as given, or null until set.
 */
package com.priritec.qunongzhuang.entry;

import java.util.List;

public class GroupStatusEntity {
	private String groupName;
	private List<ChildStatusEntity> childList;

	public List<ChildStatusEntity> getChildList() {
		return childList;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setChildList(List<ChildStatusEntity> childList) {
		this.childList = childList;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
