package unnamed;

import com.priritec.qunongzhuang.navigation.my.ShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Authorization started for a given platform; the result is handled as for the Sina row.
 */
public class AuthorizeRefreshListener extends ShareAuthorizeListener {

    public AuthorizeRefreshListener(ShareActivity activity, SHARE_MEDIA share) {
        super(activity);
    }
}
