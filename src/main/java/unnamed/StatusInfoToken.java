/*
 * Gson type token for Map<String, String>, which SignUpHandler uses to parse the status/info
 * reply. owner is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StatusInfoToken extends TypeToken<Map<String, String>> {
    final SignUpHandler owner;

    StatusInfoToken(SignUpHandler signupHandler) {
        owner = signupHandler;
    }
}
