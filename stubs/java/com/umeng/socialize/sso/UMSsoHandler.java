// Stand-in for the Umeng social SDK (not served by any registry): a platform handler; authorization and sharing go through UMSocialService's answers.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * share always returns false, requiresAuth true and createPlatform null, and onActivityResult
 * ignores its arguments. register files the handler in the shared SocializeConfig under its
 * platform's request code, replacing any earlier one.
 */
public class UMSsoHandler {
    public Context context;
    protected final Map<String, String> params = new HashMap<>();
    public CustomPlatform platformConfig;
    protected SHARE_MEDIA mPlatform;
    private String clientPackage;
    private String description;

    protected UMSsoHandler() {
    }

    protected UMSsoHandler(Context context, SHARE_MEDIA platform, String clientPackage) {
        this.context = context;
        this.mPlatform = platform;
        this.clientPackage = clientPackage;
    }

    public void authorize(Activity activity, UMAuthListener listener) {
        UMServiceFactory.getUMSocialService("com.umeng.share").authorize(activity, mPlatform, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void doShare(CustomPlatform config, SocializeEntity content, SnsPostListener listener) {
        UMServiceFactory.getUMSocialService("com.umeng.share").share(null, mPlatform, listener);
    }

    public int getRequestCode() {
        return mPlatform.getReqCode();
    }

    protected void onStateChanged(boolean state) {
    }

    protected CustomPlatform createPlatform() {
        return null;
    }

    public boolean isClientInstalled() {
        return clientPackage != null && DeviceConfig.isAppInstalled(clientPackage, context);
    }

    public boolean requiresAuth() {
        return true;
    }

    public boolean share() {
        return false;
    }

    public void register() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
