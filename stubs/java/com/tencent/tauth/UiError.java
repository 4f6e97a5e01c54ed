// Stand-in for the Tencent QQ SDK (not served by any registry): a QQ call's error.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
