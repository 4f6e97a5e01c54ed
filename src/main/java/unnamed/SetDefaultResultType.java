package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SetDefaultResultType extends TypeToken<Map<String, String>> {

    final SetDefaultTask task;

    SetDefaultResultType(SetDefaultTask task) {
        this.task = task;
    }

}
