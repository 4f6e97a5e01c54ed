// Stand-in for the Tencent QQ SDK (not served by any registry): the signed-in QQ session.
package com.tencent.connect.auth;

public class QQToken {
}
