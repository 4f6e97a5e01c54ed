// Stand-in for the Umeng social SDK (not served by any registry): the platforms the app names, each with its request code.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA(5657), QZONE(5658), QQ(5659), RENREN(5660), WEIXIN(5661), WEIXIN_CIRCLE(5662), SMS(5663), EMAIL(5664), TENCENT(5669);

    private final int reqCode;

    SHARE_MEDIA(int reqCode) {
        this.reqCode = reqCode;
    }

    public int getReqCode() {
        return reqCode;
    }
}
