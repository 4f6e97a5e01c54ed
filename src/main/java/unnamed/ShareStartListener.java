/*
 * Umeng share callback that only shows a short "share start" toast when posting begins; onComplete
 * is empty, so the platform, status and entity of the finished share are ignored.
 */
package unnamed;

import android.widget.Toast;

import com.priritec.qunongzhuang.share.OneKeyShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

public class ShareStartListener
    implements SnsPostListener
{
    final OneKeyShareActivity activity;

    public ShareStartListener(OneKeyShareActivity onekeyshareactivity)
    {
        activity = onekeyshareactivity;
    }

    public void onComplete(SHARE_MEDIA shareresponse, int i, SocializeEntity sharecontent)
    {
    }

    public void onStart()
    {
        Toast.makeText(activity.getApplicationContext(), "share start", Toast.LENGTH_SHORT).show();
    }
}
