package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.priritec.qunongzhuang.share.OneKeyShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

public class OneKeyShareRenrenListener
    implements ejo
{
    final OneKeyShareActivity activity;

    public OneKeyShareRenrenListener(OneKeyShareActivity onekeyshareactivity)
    {
        activity = onekeyshareactivity;
    }

    public void b(SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), "oauth renren cancel");
        activity.renrenCheckBox.setChecked(false);
    }

    public void a(Bundle bundle, SHARE_MEDIA share_media)
    {
        activity.renrenCheckBox.setChecked(true);
    }

    public void a(SocializeException socializeexception, SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), (new StringBuilder()).append("oauth renren error").append(socializeexception.getMessage()).toString());
    }

    public void a(SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), "oauth renren start");
    }
}
