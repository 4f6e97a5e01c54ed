/*
 * Holds one feedback message: id, contact, contents and time strings, plus three flags for who
 * sent it and its send state. The flags change only through their setters. Both send-state flags
 * start false, and isSendOrReceive also starts false because that is Java's boolean default.
 */
package com.priritec.qunongzhuang.entry;

public class FeedBackInfo {

    private String id;
    private String contact;
    private String contents;
    private String time;
    // 是否属于当前用户发送或者是 接收消息 true：当前用户发送的 false : 系统发送
    private boolean isSendOrReceive;
    // 是否是在发送中 true：在发送中 false：发送完成
    private boolean isSending = false;
    // 是否发送失败 true：发送失败 false：未失败
    private boolean isSendFail = false;

    public String getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public String getContents() {
        return contents;
    }

    public String getTime() {
        return time;
    }

    public boolean isSendFail() {
        return isSendFail;
    }

    public boolean isSendOrReceive() {
        return isSendOrReceive;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setters are named setIsX while the matching getters are named isX, so code that derives
     * accessor names from field names must expect this pairing.
     */
    public void setIsSendFail(boolean isSendFail) {
        this.isSendFail = isSendFail;
    }

    public void setIsSendOrReceive(boolean isSendOrReceive) {
        this.isSendOrReceive = isSendOrReceive;
    }

    public void setIsSending(boolean isSending) {
        this.isSending = isSending;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
