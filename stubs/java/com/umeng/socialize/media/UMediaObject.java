// Stand-in for the Umeng social SDK (not served by any registry): a piece of shared media.
package com.umeng.socialize.media;

public interface UMediaObject {
    enum MediaType {
        IMAGE, VEDIO, MUSIC, TEXT
    }

    MediaType getMediaType();
}
