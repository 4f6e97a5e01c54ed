/*
 * Records one step's state: whether it is finished and, as free text, when it was completed; both
 * are plain get/set fields.
 */
package com.priritec.qunongzhuang.entry;

public class ChildStatusEntity{
	private boolean isfinished;// 这个步骤是否完成?
	private String completeTime;// 这个步骤完成的时间
	public String getCompleteTime() {
		return completeTime;
	}
	public boolean isIsfinished() {
		return isfinished;
	}
	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}
	public void setIsfinished(boolean isfinished) {
		this.isfinished = isfinished;
	}
	

}
