// Stand-in for the Umeng social SDK (not served by any registry): the content of one share service (nothing in the app sets text or media).
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

public class SocializeEntity {
    public final String descriptor;
    private String text;
    private UMediaObject media;
    private ShareType shareType = ShareType.NORMAL;

    public static class ShakeMsg {
        public String text;
        private UMediaObject image;

        public UMediaObject getImage() {
            return image;
        }
    }

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }

    public String getText() {
        return text;
    }

    public UMediaObject getMedia() {
        return media;
    }

    public UMediaObject getMedia(SHARE_MEDIA platform) {
        return media;
    }

    public ShakeMsg getShakeContent() {
        ShakeMsg msg = new ShakeMsg();
        msg.text = text;
        msg.image = media;
        return msg;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
