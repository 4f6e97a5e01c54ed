// Stand-in for the Renren SDK (not served by any registry): a Renren session.
package com.renn.rennsdk;

public class AccessToken {
    public String accessToken;
    public String refreshToken;
    public long expiresIn;
}
