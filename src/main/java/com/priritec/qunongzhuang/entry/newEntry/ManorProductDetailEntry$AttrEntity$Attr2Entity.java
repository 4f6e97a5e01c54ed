/*
 * Holds one option of the second attribute list, with the same five fields as the first-list
 * option type. The two types share no base class, so a change made to one is not carried over to
 * the other.
 */
package com.priritec.qunongzhuang.entry.newEntry;

public class ManorProductDetailEntry$AttrEntity$Attr2Entity {

    private int attr_id;
    private String attr_name;
    private String attr_image;
    /**
     * Read as an int, so a JSON value such as 12.5 makes Gson's parse fail rather than round. The
     * formatted price string beside it is never derived from it here.
     */
    private int attr_price;
    private String attr_price_format;

    public int getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(int attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public String getAttr_image() {
        return attr_image;
    }

    public void setAttr_image(String attr_image) {
        this.attr_image = attr_image;
    }

    public int getAttr_price() {
        return attr_price;
    }

    public void setAttr_price(int attr_price) {
        this.attr_price = attr_price;
    }

    public String getAttr_price_format() {
        return attr_price_format;
    }

    public void setAttr_price_format(String attr_price_format) {
        this.attr_price_format = attr_price_format;
    }
}
