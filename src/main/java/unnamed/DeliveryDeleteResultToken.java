/*
 * Gson type token that captures HashMap<String, String> and keeps a reference to its task.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class DeliveryDeleteResultToken extends TypeToken<HashMap<String, String>> {

    final DeliveryDeleteTask task;

    DeliveryDeleteResultToken(DeliveryDeleteTask task) {
        this.task = task;
    }

}
