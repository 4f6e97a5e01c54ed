// Stand-in for the Umeng social SDK (not served by any registry): looks a resource up by name.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {
    public enum ResType {
        STRING
    }

    public static int getResourceId(Context context, ResType type, String name) {
        return context.getResources().getIdentifier(name, type.name().toLowerCase(), context.getPackageName());
    }
}
