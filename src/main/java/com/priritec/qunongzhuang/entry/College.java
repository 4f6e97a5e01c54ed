/*
 * Pairs a college name with an initial string used for ordering.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 学校实体类 包含学校名称和首字母
 */
public class College implements Comparable<College>{
	private String collegeName;
	private String initial;
	/**
	 * Plain String order on initial: "A" against "C" returns -2; a null initial on either side
	 * throws NullPointerException.
	 */
	@Override
	public int compareTo(College college) {
		return this.initial.compareTo(college.getInitial());
	}
	public String getCollegeName() {
		return collegeName;
	}
	public String getInitial() {
		return initial;
	}
	public void setCollegeName(String collegeName) {
		this.collegeName = collegeName;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	
	
}
