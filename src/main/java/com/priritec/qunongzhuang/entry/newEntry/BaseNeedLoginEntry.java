/*
 * Base holder for responses that require a login, carrying a return code, a login status and
 * protected info text that subclasses read directly.
 */
package com.priritec.qunongzhuang.entry.newEntry;

public class BaseNeedLoginEntry {
    protected int return_code;
    protected int user_login_status;
    protected String info;

    public int getReturn_code() {
        return return_code;
    }

    public int getUser_login_status() {
        return user_login_status;
    }

    /**
     * True only when both fields equal 1; for return_code 1 and user_login_status 0 it returns
     * false.
     */
    public boolean requestSuccess() {
        return this.return_code == 1 && this.user_login_status == 1;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setUser_login_status(int user_login_status) {
        this.user_login_status = user_login_status;
    }
}
