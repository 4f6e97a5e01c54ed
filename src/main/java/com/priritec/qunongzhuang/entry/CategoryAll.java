/*
 * Carries three category lists beside the act and act_2 strings and whatever ResultInfo holds:
 * manor characteristics, manor purposes and a class list. Setters store the given list references
 * and getters hand the same references back, so no copying or null replacement takes place.
 */
package com.priritec.qunongzhuang.entry;

import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;
import com.priritec.qunongzhuang.entry.newEntry.ManorCharacteristic;
import com.priritec.qunongzhuang.entry.newEntry.ManorPurpose;

import java.util.ArrayList;

public class CategoryAll extends ResultInfo {
	private String act;
	private String act_2;
    private ArrayList<ManorCharacteristic> indexs_cate;//农园特色列表
    private ArrayList<ManorPurpose> indexs_cate_purpose;//农园用途列表
    /**
     * Null until setClass_list runs, since no field here is initialised; callers iterating it
     * should check first.
     */
    private ArrayList<CategoryNew> class_list;//分类
    public String getAct() {
		return act;
	}
	public String getAct_2() {
		return act_2;
	}
	public ArrayList<CategoryNew> getClass_list() {
		return class_list;
	}
	public ArrayList<ManorCharacteristic> getIndexs_cate() {
		return indexs_cate;
	}
	public ArrayList<ManorPurpose> getIndexs_cate_purpose() {
		return indexs_cate_purpose;
	}
	public void setAct(String act) {
		this.act = act;
	}
	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}
	public void setClass_list(ArrayList<CategoryNew> class_list) {
		this.class_list = class_list;
	}
	public void setIndexs_cate(ArrayList<ManorCharacteristic> indexs_cate) {
		this.indexs_cate = indexs_cate;
	}
	public void setIndexs_cate_purpose(ArrayList<ManorPurpose> indexs_cate_purpose) {
		this.indexs_cate_purpose = indexs_cate_purpose;
	}
    
   
}
