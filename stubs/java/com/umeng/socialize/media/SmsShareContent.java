// Stand-in for the Umeng social SDK (not served by any registry): SMS share content.
package com.umeng.socialize.media;

public class SmsShareContent implements UMediaObject {
    private String text;
    private UMImage image;

    public String getText() {
        return text;
    }

    public UMImage getImage() {
        return image;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.TEXT;
    }
}
