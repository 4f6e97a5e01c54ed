// Stand-in for the Umeng social SDK (not served by any registry): gives the share service; setAccount is the test's way to make sign-in and sharing succeed.
package com.umeng.socialize.controller;

import android.os.Bundle;

public class UMServiceFactory {
    static Bundle account;

    public static void setAccount(Bundle value) {
        account = value;
    }

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService(descriptor);
    }
}
