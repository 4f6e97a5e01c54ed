/*
 * Click handler that SmsPlatform installs as its platform callback: on a click it stores the
 * context and share content on the owner, where doShare and sendSms later read them, and then
 * starts the owner's share.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SmsShareCallback
        implements OnSnsPlatformClickListener {
    final SmsPlatform owner;

    SmsShareCallback(SmsPlatform owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Context context, SocializeEntity shareContent, SnsPostListener shareListener) {
        owner.context = context;
        owner.request = shareContent;
        owner.doShare(owner.platformConfig, shareContent, shareListener);
    }
}
