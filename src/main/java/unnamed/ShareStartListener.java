package unnamed;

import android.widget.Toast;

import com.priritec.qunongzhuang.share.OneKeyShareActivity;

public class ShareStartListener
    implements ejk
{
    final OneKeyShareActivity activity;

    public ShareStartListener(OneKeyShareActivity onekeyshareactivity)
    {
        activity = onekeyshareactivity;
    }

    public void a(edz shareresponse, int i, eee sharecontent)
    {
    }

    public void a()
    {
        Toast.makeText(activity.getApplicationContext(), "share start", 0).show();
    }
}
