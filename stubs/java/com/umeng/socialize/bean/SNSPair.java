// Stand-in for the Umeng social SDK (not served by any registry): a platform and the user id on it.
package com.umeng.socialize.bean;

public class SNSPair {
    public SHARE_MEDIA platform;
    public String userId;
}
