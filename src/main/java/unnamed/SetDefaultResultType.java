/*
 * Gson TypeToken that captures HashMap<String, String> so the set-default reply can be parsed.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class SetDefaultResultType extends TypeToken<HashMap<String, String>> {

    final SetDefaultTask task;

    SetDefaultResultType(SetDefaultTask task) {
        this.task = task;
    }

}
