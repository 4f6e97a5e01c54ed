/*
 * Copies every top-level key of the response JSON into a map without converting values, so nested
 * objects stay JSON objects. An error on a single key is logged and that key is skipped. Any other
 * failure, such as a null json, is logged and leaves a partial map.
 */
package unnamed;

import android.util.Log;

import com.umeng.socialize.net.base.SocializeReseponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileValues extends SocializeReseponse {
	public Map<String, Object> values;
	
	public ProfileValues(JSONObject json) {
		super(json);
	}
	
	@Override
	public void parse() {
		// The map is recreated on each parse, so values from an earlier parse are dropped.
		values = new HashMap<String, Object>();
    	try {
			JSONObject profileObj = this.json;
			
			Iterator<String> keys = profileObj.keys();
			if (keys != null) {
				while (keys.hasNext()) {
					try {
						String key = keys.next();
						Object val = profileObj.get(key);
						values.put(key, val);
					} catch (JSONException e) {
						Log.w("com.umeng.socialize", e.toString());
					}
				}
			}
		} catch (Exception e) {
			Log.w("com.umeng.socialize", e.toString());
		}
	}
}
