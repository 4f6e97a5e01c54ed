/*
 * Holds request key names and two helpers that turn a key into a query fragment waiting for its
 * value. ApiUrls builds most of its fragments with buildQueryParam.
 */
package unnamed;

public class ParamKeys {

    /**
     * Holds the same pairs HttpUtils.buildBaseParams adds as form fields. It starts with '&', so
     * it must follow an address that already has '?'.
     */
    public static final String COMMON_PARAMS = "&i_type=3&r_type=1";
    public static final String EMAIL_KEY = "email";
    public static final String PWD_KEY = "pwd";
    public static final String MOBILE_KEY = "mobile";
    public static final String IS_LOGIN_KEY = "is_login";
    public static final String CITY_ID_KEY = "city_id";
    public static final String CODE_KEY = "code";
    public static final String PASSWORD_KEY = "password";
    public static final String SMS_VERIFY_KEY = "sms_verify";
    public static final String USER_PWD_KEY = "user_pwd";

    /**
     * For example, "page" gives "&page=", so url + fragment + "2" ends in &page=2. The key is not
     * encoded.
     */
    public static String buildQueryParam(String key) {
        return "&" + key + "=";
    }

    /**
     * Same shape as buildQueryParam, but starting with '?', for the first pair on an address with
     * no query yet.
     */
    public static String buildPathParam(String key) {
        return "?" + key + "=";
    }
}
