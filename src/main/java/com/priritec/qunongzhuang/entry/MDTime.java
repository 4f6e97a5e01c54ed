/*
 * Holds two text values and three long time values for display, with a getter and setter for each
 * field plus getTime.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 显示时间的实体类
 */
public class MDTime {

	private String act;
	private String act_2;
	private long start;
	private long time_end;
	private long time_start;

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public long getStart() {
		return start;
	}

	/**
	 * Returns start, the same value as getStart; neither time_start nor time_end is used here.
	 */
	public long getTime() {
		return start;
	}

	public long getTime_end() {
		return time_end;
	}

	public long getTime_start() {
		return time_start;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public void setTime_end(long time_end) {
		this.time_end = time_end;
	}

	public void setTime_start(long time_start) {
		this.time_start = time_start;
	}

}
