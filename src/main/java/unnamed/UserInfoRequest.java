/*
 * Builds a GET request for one user's profile on a single social platform, with the result parsed
 * into ProfileValues. The path combines the app key with authInfo.userId, and the platform name is
 * sent as the "sns" parameter, so authInfo must be non-null.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.net.base.SocializeRequest;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

public class UserInfoRequest  extends SocializeRequest {

	private static final String userInfoPath = "/share/userinfo/";
	private static final int requestType = 12;
	private SNSPair authInfo;
	
	public UserInfoRequest(Context context, SocializeEntity content, SNSPair authInfo) {
		super(context, "", ProfileValues.class, content, requestType, RequestMethod.GET);
		mContext = context;
		this.authInfo = authInfo;
	}
	
	// request path
	@Override
	protected String getPath() {
		// For user id 42 the path becomes /share/userinfo/ followed by the app key, then /42/.
		return userInfoPath + SocializeUtils.getAppKey(mContext) + "/" + authInfo.userId + "/";
	}

	// request parameters
	@Override
	protected Map<String, Object> buildParams(Map<String, Object> params) {
		params.put("sns", authInfo.platform.toString());
		return params;
	}

}
