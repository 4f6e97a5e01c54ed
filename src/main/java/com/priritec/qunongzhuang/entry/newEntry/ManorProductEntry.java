/*
 * Common fields for a manor product or service item: prices as floats, coordinates and counts as
 * strings, a today flag and an untyped distance. The fields are protected so subclasses such as
 * HotelEntry read them directly, and because HotelEntry adds nothing, any field added here also
 * becomes part of every hotel item.
 */
package com.priritec.qunongzhuang.entry.newEntry;

public class ManorProductEntry {
    /**
     * current_price and origin_price are floats that stay 0.0f when unset, so a zero price and a
     * missing price look the same.
     */
    protected float current_price;
    protected String goods_brief;
    protected String buy_count;
    protected String icon;
    protected float origin_price;
    protected String name;
    protected String auto_order;
    protected String sub_name;
    /**
     * xpoint and ypoint are text that map or distance math must parse, and either may be null when
     * unset.
     */
    protected String xpoint;
    /**
     * Typed Object so it can hold whatever value arrives; check its runtime type before use.
     */
    protected Object distance;
    protected String ypoint;
    /**
     * An int flag kept under the name is_taday; a missing value reads as 0.
     */
    protected int is_taday;
    protected String id;

    public String getAuto_order() {
        return auto_order;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public float getCurrent_price() {
        return current_price;
    }

    public Object getDistance() {
        return distance;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIs_taday() {
        return is_taday;
    }

    public String getName() {
        return name;
    }

    public float getOrigin_price() {
        return origin_price;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getXpoint() {
        return xpoint;
    }

    public String getYpoint() {
        return ypoint;
    }

    public void setAuto_order(String auto_order) {
        this.auto_order = auto_order;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setCurrent_price(int current_price) {
        this.current_price = current_price;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_taday(int is_taday) {
        this.is_taday = is_taday;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setXpoint(String xpoint) {
        this.xpoint = xpoint;
    }

    public void setYpoint(String ypoint) {
        this.ypoint = ypoint;
    }
}
