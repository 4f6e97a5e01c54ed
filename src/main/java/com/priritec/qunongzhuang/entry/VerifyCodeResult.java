/*
 * Holds the result of a verification-code request: an int status, a detail message in info and the
 * act and act2 strings, with plain getters and setters that do no checking.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 发送验证码接口返回的结果
 * 
 */
public class VerifyCodeResult {

    private String act;
    private String act2;
    private String info; // 返回的详细信息
    private int status; // 验证码发送的结果

    /**
     * @return the act
     */
    public String getAct() {
        return act;
    }

    public String getAct2() {
        return act2;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAct2(String act2) {
        this.act2 = act2;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
