package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken2 extends TypeToken<HashMap<String, String>> {

    final DeliveryDeleteTask task;

    StringMapTypeToken2(DeliveryDeleteTask task) {
        this.task = task;
    }

}
