/*
 * Groups a list of FeedBackInfo messages with a Page object and a status that is kept as a String
 * here. Accessors store and return the references they are given, with no copying.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 客服中心信息实体类
 */
public class FeedbackEntry {

    private ArrayList<FeedBackInfo> message_list;
    private Page page;
    private String status;

    public ArrayList<FeedBackInfo> getMessage_list() {
        return message_list;
    }

    public Page getPage() {
        return page;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage_list(ArrayList<FeedBackInfo> message_list) {
        this.message_list = message_list;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
