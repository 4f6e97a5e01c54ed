/*
 * Wraps a list of DeliveryMethod with a return code and login status. It does not extend
 * BaseNeedLoginEntry, so it has no requestSuccess and callers check both ints themselves.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.util.List;

public class DeliveryMethodObject {
    /**
     * Null until set; no empty default list is created.
     */
    private List<DeliveryMethod> delivery_list;
    private int return_code;
    private int user_login_status;

    public List<DeliveryMethod> getDelivery_list() {
        return delivery_list;
    }

    public int getReturn_code() {
        return return_code;
    }

    public int getUser_login_status() {
        return user_login_status;
    }

    public void setDelivery_list(List<DeliveryMethod> delivery_list) {
        this.delivery_list = delivery_list;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setUser_login_status(int user_login_status) {
        this.user_login_status = user_login_status;
    }
}
