// Stand-in for the Umeng social SDK (not served by any registry): the Sina Weibo handler (client package com.sina.weibo).
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
        super(null, SHARE_MEDIA.SINA, "com.sina.weibo");
    }
}
