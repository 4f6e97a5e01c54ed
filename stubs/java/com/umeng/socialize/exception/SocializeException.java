// Stand-in for the Umeng social SDK (not served by any registry): an authorization or share error.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
