/*
 * Holds the response to binding a phone number: status and login flags, a name, a page title, the
 * act strings and a return code, with plain accessors and no derived logic.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.google.gson.annotations.SerializedName;

/**
 * 绑定手机号码的返回结果
 * 
 */
public class BandPhoneResult {
    private String act;
    private String act_2;
    private String name;
    private String page_title;
    /**
     * Gson reads the JSON key "return" into this field; the annotation is needed because return is
     * a Java keyword and cannot be a field name.
     */
    @SerializedName("return")
    private int return_code;
    /**
     * status and return_code are separate ints; nothing here decides which one marks success.
     */
    private int status;
    private int user_login_status;

    public String getAct() {
        return act;
    }

    public String getAct_2() {
        return act_2;
    }

    public String getName() {
        return name;
    }

    public String getPage_title() {
        return page_title;
    }

    public int getReturn_code() {
        return return_code;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_login_status() {
        return user_login_status;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAct_2(String act_2) {
        this.act_2 = act_2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_login_status(int user_login_status) {
        this.user_login_status = user_login_status;
    }

}
