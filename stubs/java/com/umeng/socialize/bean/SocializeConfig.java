// Stand-in for the Umeng social SDK (not served by any registry): the one configuration: SSO handlers by request code, share listeners, share title.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance. A later handler with the same request code replaces the earlier one, and
 * each matching listener is removed just before its onComplete, so it completes only once.
 */
public class SocializeConfig {
    private static final SocializeConfig INSTANCE = new SocializeConfig();
    private static SHARE_MEDIA platform;
    private final Map<Integer, UMSsoHandler> handlers = new HashMap<>();
    private final List<SnsPostListener> listeners = new ArrayList<>();
    private String defaultTitle;

    public static SocializeConfig getSocializeConfig() {
        return INSTANCE;
    }

    public static void setPlatform(SHARE_MEDIA selected) {
        platform = selected;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        handlers.put(handler.getRequestCode(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return handlers.get(requestCode);
    }

    public void registerListener(SnsPostListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void fireAllListenersOnStart(Class<?> type) {
        for (SnsPostListener l : new ArrayList<>(listeners)) if (type.isInstance(l)) l.onStart();
    }

    public void fireAllListenersOnComplete(Class<?> type, SHARE_MEDIA media, int code, SocializeEntity entity) {
        for (SnsPostListener l : new ArrayList<>(listeners)) {
            if (type.isInstance(l)) {
                listeners.remove(l);
                l.onComplete(media, code, entity);
            }
        }
    }

    public boolean isToastEnabled() {
        return true;
    }

    public boolean isSimCheckEnabled() {
        return true;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String title) {
        defaultTitle = title;
    }
}
