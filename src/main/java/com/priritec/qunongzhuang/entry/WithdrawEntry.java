/*
 * Holds one page of a withdrawal list response: the WithdrawItem records, a Page object, a status,
 * a login flag and the act strings. Getters and setters store and return values as they are, so
 * getMessage_list hands back the same list the setter received, and changes made through it are
 * seen by every holder. Each WithdrawItem stores one withdrawal record with every field, amounts
 * and flags included, kept as text.
 */
package com.priritec.qunongzhuang.entry;

import java.util.List;

/**
 * 获取提现列表
 * 
 */
public class WithdrawEntry {
    private String act;
    private String act_2;
    /**
     * Null until set; nothing here creates an empty list, so callers check for null before
     * iterating.
     */
    private List<WithdrawItem> message_list;
    private Page page;
    private int status;
    /**
     * Kept beside status as its own int; no method here combines the two into a single success
     * check.
     */
    private int user_login_status;

    public String getAct() {
        return act;
    }

    public String getAct_2() {
        return act_2;
    }

    public List<WithdrawItem> getMessage_list() {
        return message_list;
    }

    public Page getPage() {
        return page;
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

    public void setMessage_list(List<WithdrawItem> message_list) {
        this.message_list = message_list;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_login_status(int user_login_status) {
        this.user_login_status = user_login_status;
    }

    /**
     * An inner class that is not static, so creating one with new requires an enclosing
     * WithdrawEntry instance.
     */
    public class WithdrawItem {
        private String bank_account;
        private String bank_name;
        private String bank_user;
        private String create_time;
        private String id;
        private String is_delete;
        /**
         * is_paid and is_delete are Strings, so a check for a flag value compares text, not
         * numbers.
         */
        private String is_paid;
        /**
         * Stored as a String, so arithmetic or comparison on amounts first needs parsing; compared
         * as text, "10.5" sorts before "9".
         */
        private String money;
        private String pay_time;
        private String user_id;

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_user() {
            return bank_user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public String getIs_paid() {
            return is_paid;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_user(String bank_user) {
            this.bank_user = bank_user;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public void setIs_paid(String is_paid) {
            this.is_paid = is_paid;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
