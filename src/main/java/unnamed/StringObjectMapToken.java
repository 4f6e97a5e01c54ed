/*
 * Gson TypeToken subclass for reading JSON as a Map of String to Object.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringObjectMapToken extends TypeToken<Map<String, Object>> {
final ProductDetailHandler productHandler;

StringObjectMapToken(ProductDetailHandler productHandler_arg) {
	super();
	productHandler = productHandler_arg;
}
}
