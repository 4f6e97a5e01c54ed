/*
 * String constants for six content kinds: text, email, phone, SMS, contact and location. Each
 * value is the kind in upper case plus _TYPE.
 */
package unnamed;

public final class ContactTypes {
    public static final String textType = "TEXT_TYPE";
    public static final String emailType = "EMAIL_TYPE";
    public static final String phoneType = "PHONE_TYPE";
    public static final String smsType = "SMS_TYPE";
    public static final String contactType = "CONTACT_TYPE";
    public static final String locationType = "LOCATION_TYPE";

    private ContactTypes() {
    }
}
