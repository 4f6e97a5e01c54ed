// Stand-in for the Umeng social SDK (not served by any registry): downloads a shared image into a cache file named after its URL.
package com.umeng.socialize.utils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BitmapUtils {
    public static String getCachePath(String url) {
        return new File(System.getProperty("java.io.tmpdir"), "umeng_" + Integer.toHexString(url.hashCode())).getPath();
    }

    public static void download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, new File(getCachePath(url)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            android.util.Log.w("com.umeng.socialize", "image download failed: " + url, e);
        }
    }
}
