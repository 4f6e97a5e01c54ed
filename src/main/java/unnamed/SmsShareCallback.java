package unnamed;

import android.content.Context;

class SmsShareCallback
        implements ShareCallback2 {
    /**
     * Handler whose context and request this callback fills in.
     */
    final SmsPlatform owner;

    SmsShareCallback(SmsPlatform owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(Context context, ShareContent shareContent, ShareListener shareListener) {
        // Set before doShare, because shareWithImage and sendSms read both fields.
        owner.context = context;
        owner.request = shareContent;
        owner.doShare(owner.platformConfig, shareContent, shareListener);
    }
}
