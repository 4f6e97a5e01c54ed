package com.priritec.qunongzhuang.entry;

/**
 * A sub-area below a SingleArea; pid is the parent's id.
 */
public class SubArea {
	private int id;
	private int pid;
	private String name;

	public int getId() {
		return id;
	}

	public int getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}
}
