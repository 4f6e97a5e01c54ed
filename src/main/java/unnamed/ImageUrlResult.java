/*
 * Reads large and small image URLs from a response into public fields once the base class parsing
 * has run.
 */
package unnamed;

import com.umeng.socialize.net.base.SocializeReseponse;

import org.json.JSONObject;

public class ImageUrlResult extends SocializeReseponse{
	public String largeUrl;
	public String smallUrl;
	
	public ImageUrlResult(JSONObject json) {
		super(json);
	}
	
	@Override
	public void parse() {
		super.parse();
		if(json != null) {
			largeUrl = json.optString("large_url") ;
			smallUrl = json.optString("small_url") ;
		}
		
	}
}
