/*
 * Subclassing TypeToken lets Gson recover HashMap<String, String> from the generic superclass;
 * OrderMessageHandler uses it for code 101 replies.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

@SuppressWarnings("serial")
class StringMapTypeToken extends TypeToken<HashMap<String, String>> {

    final OrderMessageHandler handler;
    StringMapTypeToken(OrderMessageHandler handler){
        this.handler = handler;
    }
    

}
