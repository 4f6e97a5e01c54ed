package unnamed;

import android.content.Context;

import com.umeng.socialize.net.base.SocializeRequest;

import java.util.Map;

public class UserInfoRequest  extends SocializeRequest {

	private static final String userInfoPath = "/share/userinfo/";
	private static final int requestType = 12;
	private AuthInfo authInfo;
	
	public UserInfoRequest(Context context, ShareContent content, AuthInfo authInfo) {
		super(context, "", ProfileValues.class, content, requestType, RequestMethod.GET);
		d = context;
		this.authInfo = authInfo;
	}
	
	// request path
	@Override
	protected String a() {
		// Path is "/share/userinfo/" + app key + "/" + user id, with a trailing slash.
		return userInfoPath + ShareHelper.getAppKey(d) + "/" + authInfo.userId + "/";
	}

	// request parameters
	@Override
	protected Map<String, Object> a(Map<String, Object> params) {
		// The platform name goes out as the "sns" parameter; the caller's map is changed in place
		// and returned.
		params.put("sns", authInfo.platform.toString());
		return params;
	}

}
