/*
 * Groups the product's two attribute dimensions. Each has a title, an int flag and a list of
 * option entries, and the object also holds two selected ints and a string-to-string map. It only
 * stores what it is given: nothing here checks that the flags, selections and lists agree with
 * each other.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.List;
import java.util.Map;

public class ManorProductDetailEntry$AttrEntity {

    private String attr_title_1;
    /**
     * These are int flags rather than booleans, so any value, not just 0 and 1, can arrive, and a
     * missing key leaves 0.
     */
    private int has_attr_1;
    private String attr_title_2;
    private int has_attr_2;
    /**
     * Both keys and values are typed String, so a numeric JSON value is kept as its text; for
     * example, 3 becomes "3".
     */
    private Map<String, String> attr_1_2;
    /**
     * A key absent from the JSON leaves 0, the same as an explicit 0, so these fields alone cannot
     * tell the two cases apart. No link to the entries in attr_1 or attr_2 is enforced.
     */
    private int selected_attr_1;
    private int selected_attr_2;
    private List<ManorProductDetailEntry$AttrEntity$Attr1Entity> attr_1;
    private List<ManorProductDetailEntry$AttrEntity$Attr2Entity> attr_2;

    public String getAttr_title_1() {
        return attr_title_1;
    }

    public void setAttr_title_1(String attr_title_1) {
        this.attr_title_1 = attr_title_1;
    }

    public int getHas_attr_1() {
        return has_attr_1;
    }

    public void setHas_attr_1(int has_attr_1) {
        this.has_attr_1 = has_attr_1;
    }

    public String getAttr_title_2() {
        return attr_title_2;
    }

    public void setAttr_title_2(String attr_title_2) {
        this.attr_title_2 = attr_title_2;
    }

    public int getHas_attr_2() {
        return has_attr_2;
    }

    public void setHas_attr_2(int has_attr_2) {
        this.has_attr_2 = has_attr_2;
    }

    public Map<String, String> getAttr_1_2() {
        return attr_1_2;
    }

    public void setAttr_1_2(Map<String, String> attr_1_2) {
        this.attr_1_2 = attr_1_2;
    }

    public int getSelected_attr_1() {
        return selected_attr_1;
    }

    public void setSelected_attr_1(int selected_attr_1) {
        this.selected_attr_1 = selected_attr_1;
    }

    public int getSelected_attr_2() {
        return selected_attr_2;
    }

    public void setSelected_attr_2(int selected_attr_2) {
        this.selected_attr_2 = selected_attr_2;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to it change this object; it is null if
     * never set.
     */
    public List<ManorProductDetailEntry$AttrEntity$Attr1Entity> getAttr_1() {
        return attr_1;
    }

    public void setAttr_1(List<ManorProductDetailEntry$AttrEntity$Attr1Entity> attr_1) {
        this.attr_1 = attr_1;
    }

    public List<ManorProductDetailEntry$AttrEntity$Attr2Entity> getAttr_2() {
        return attr_2;
    }

    public void setAttr_2(List<ManorProductDetailEntry$AttrEntity$Attr2Entity> attr_2) {
        this.attr_2 = attr_2;
    }

}
