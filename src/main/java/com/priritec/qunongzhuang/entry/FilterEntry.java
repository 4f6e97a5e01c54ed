/*
 * Keeps the current filter choices as int ids, all starting at 0, plus a sort position and three
 * filter positions.
 */
package com.priritec.qunongzhuang.entry;

public class FilterEntry
{
	//筛选区域
	private int cid=0;
	//筛选主题id
	private int tid=0;
	//排序
	private int aid=0;
	//价格区间
	private int qid=0;
	
	private int sortPosition=0;
	/**
	 * Starts as three zeros. The getter returns this same array, so writing into it changes the
	 * entry, and the setter stores the caller's array without checking its length.
	 */
	private int[] filterPosition={0,0,0};
	
	public int getAid() {
		return aid;
	}
	public int getCid() {
		return cid;
	}
	public int[] getFilterPosition() {
		return filterPosition;
	}
	public int getQid() {
		return qid;
	}
	public int getSortPosition() {
		return sortPosition;
	}
	public int getTid() {
		return tid;
	}
	
	public void setAid(int aid) {
		this.aid = aid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setFilterPosition(int[] filterPosition) {
		this.filterPosition = filterPosition;
	}
	public void setQid(int qid) {
		this.qid = qid;
	}
	public void setSortPosition(int sortPosition) {
		this.sortPosition = sortPosition;
	}
	public void setTid(int tid) {
		this.tid = tid;
	}
}
