/*
 * Holds the share intent action string; the private constructor blocks instances.
 */
package unnamed;

public final class ShareActions {
    public static final String shareAction = "com.google.zxing.client.android.SHARE";

    private ShareActions() {
    }
}
