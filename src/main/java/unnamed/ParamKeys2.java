/*
 * Constant keys for request parameters and response fields. Each value is the key text itself:
 * lowercase, with underscores between words.
 */
package unnamed;

public class ParamKeys2 {
    public static final String ATOKEN = "atoken";
    public static final String INFO = "info";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String RECORD_ID = "record_id";
    public static final String RESULT = "result";
    public static final String RETURN_CODE = "return_code";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_NAME = "user_name";
    public static final String USER_PWD = "user_pwd";
    public static final String PID = "pid";
}
