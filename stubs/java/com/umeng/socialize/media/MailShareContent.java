// Stand-in for the Umeng social SDK (not served by any registry): e-mail share content.
package com.umeng.socialize.media;

public class MailShareContent implements UMediaObject {
    private String title;
    private String text;
    private UMImage image;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public UMImage getImageMedia() {
        return image;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.TEXT;
    }
}
