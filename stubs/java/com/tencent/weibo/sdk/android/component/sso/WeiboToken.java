// Stand-in for the Tencent Weibo SDK (not served by any registry): a Weibo session.
package com.tencent.weibo.sdk.android.component.sso;

public class WeiboToken {
    public String accessToken;
    public String openID;
    public String refreshToken;
    public long expiresIn;
}
