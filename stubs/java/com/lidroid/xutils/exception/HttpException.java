// small working replacement for xUtils 2 (not served by any registry)
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(String message) { super(message); }
    public HttpException(Throwable cause) { super(cause); }
}
