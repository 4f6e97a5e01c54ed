package com.priritec.qunongzhuang.entry.newEntry;

/**
 * A farm-stay characteristic (indexs_cate of the classification reply).
 */
public class ManorCharacteristic {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
