package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken2 extends TypeToken<Map<String, String>> {

    final DeliveryDeleteTask task;

    StringMapTypeToken2(DeliveryDeleteTask task) {
        this.task = task;
    }

}
