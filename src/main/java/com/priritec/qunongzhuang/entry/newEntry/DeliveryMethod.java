/*
 * Holds one delivery method: name, description, first and continuing weight and fee, sort key,
 * flags and ids, each kept as a String with a plain getter and setter. No fee is computed here;
 * callers that price a shipment parse these strings themselves.
 */
package com.priritec.qunongzhuang.entry.newEntry;

/***
 * 配送方式
 */
public class DeliveryMethod {

    private String allow_default;
    /**
     * continue_fee and continue_weight, like first_fee and first_weight, are paired only by name;
     * nothing here checks that both of a pair are set.
     */
    private String continue_fee;
    private String continue_weight;
    private String description;
    private String first_fee;
    private String first_weight;
    private String id;
    /**
     * is_effect and allow_default are text flags, so checks on them compare strings rather than
     * booleans.
     */
    private String is_effect;
    private String name;
    /**
     * sort is a String, so ordering by it as text puts "10" before "9"; numeric ordering needs
     * parsing first.
     */
    private String sort;
    private String weight_id;

    public String getAllow_default() {
        return allow_default;
    }

    public String getContinue_fee() {
        return continue_fee;
    }

    public String getContinue_weight() {
        return continue_weight;
    }

    public String getDescription() {
        return description;
    }

    public String getFirst_fee() {
        return first_fee;
    }

    public String getFirst_weight() {
        return first_weight;
    }

    public String getId() {
        return id;
    }

    public String getIs_effect() {
        return is_effect;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public String getWeight_id() {
        return weight_id;
    }

    public void setAllow_default(String allow_default) {
        this.allow_default = allow_default;
    }

    public void setContinue_fee(String continue_fee) {
        this.continue_fee = continue_fee;
    }

    public void setContinue_weight(String continue_weight) {
        this.continue_weight = continue_weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirst_fee(String first_fee) {
        this.first_fee = first_fee;
    }

    public void setFirst_weight(String first_weight) {
        this.first_weight = first_weight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_effect(String is_effect) {
        this.is_effect = is_effect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setWeight_id(String weight_id) {
        this.weight_id = weight_id;
    }

}
