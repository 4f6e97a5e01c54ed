/*
 * Constant extra keys for contact data. The arrays line up by index: the primary, secondary and
 * tertiary phone keys match the phone-type keys at the same index, and the email arrays pair up
 * the same way.
 */
package unnamed;

public final class ContactKeys {
    public static final String urlExtraKey = "URL_KEY";
    public static final String noteExtraKey = "NOTE_KEY";

    public static final String[] phoneNumbers = new String[] {    "phone", "secondary_phone", "tertiary_phone" };
    public static final String[] phoneTypes = new String[] {    "phone_type", "secondary_phone_type", "tertiary_phone_type" };
    public static final String[] emails = new String[] {    "email", "secondary_email", "tertiary_email" };
    public static final String[] emailTypes = new String[] {    "email_type", "secondary_email_type", "tertiary_email_type" };

    private ContactKeys() {
    }
}
