package com.priritec.qunongzhuang.entry;

/*
 * 
 * 每一个分店的实体类
 * */

public class BranchStore {
	
}
