// Stand-in for the Umeng social SDK (not served by any registry): a shared image, by URL or local file.
package com.umeng.socialize.media;

public class UMImage implements UMediaObject {
    private String url;
    private String localPath;

    public boolean isUrlMedia() {
        return url != null;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }
}
