// Stand-in for the Umeng social SDK (not served by any registry): a share-board entry (SMS, e-mail) and its click callback.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;

public class CustomPlatform {
    public final String keyword;
    public String displayName;
    public final int icon;
    public OnSnsPlatformClickListener callback;

    public CustomPlatform(String keyword, String displayName, int icon) {
        this.keyword = keyword;
        this.displayName = displayName;
        this.icon = icon;
    }
}
