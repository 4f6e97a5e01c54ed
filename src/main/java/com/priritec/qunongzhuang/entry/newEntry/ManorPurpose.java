package com.priritec.qunongzhuang.entry.newEntry;

/**
 * A farm-stay purpose (indexs_cate_purpose of the classification reply).
 */
public class ManorPurpose {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
