/*
 * Gson type token for Map<String, String>, which SignUpHandler uses to parse the sign-up reply
 * fields. owner is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class UserMapToken extends TypeToken<Map<String, String>> {
    final SignUpHandler owner;

    UserMapToken(SignUpHandler signupHandler) {
        owner = signupHandler;
    }
}
