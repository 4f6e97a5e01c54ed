// Stand-in for the Umeng social SDK (not served by any registry): how a share was started.
package com.umeng.socialize.bean;

public enum ShareType {
    NORMAL, SHAKE
}
