// Stand-in for the Umeng social SDK (not served by any registry): a request to the Umeng server; nothing sends one.
package com.umeng.socialize.net.base;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;

import java.util.Map;

public abstract class SocializeRequest {
    public enum RequestMethod {
        GET, POST
    }

    protected Context mContext;

    public SocializeRequest(Context context, String tag, Class<? extends SocializeReseponse> responseType, SocializeEntity entity, int requestType, RequestMethod method) {
        mContext = context;
    }

    protected abstract String getPath();

    protected abstract Map<String, Object> buildParams(Map<String, Object> params);
}
