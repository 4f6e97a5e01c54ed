/*
 * Shares text and an optional image through the device's SMS app. The flow starts in
 * SmsShareCallback.onClick, which sets context and request; doShare then checks the SIM state, and
 * shareWithImage picks the text and image from the request. A URL image is first downloaded by
 * ImageDownloadTask, which shows and dismisses progressDialog and calls sendSms back; otherwise
 * sendSms runs directly. sendSms builds an intent suited to the device, launches it, fires the
 * global SnsPostListener callbacks and records the share.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SocializeUtils;

public final class SmsPlatform
        extends UMSsoHandler {
    /**
     * Set by SmsShareCallback before each doShare; shareWithImage and sendSms both read it, so it
     * must not be null when doShare runs.
     */
    SocializeEntity request;
    /**
     * Created in shareWithImage only for URL images, then shown and dismissed by
     * ImageDownloadTask.
     */
    ProgressDialog progressDialog = null;

    /**
     * Takes text and image from the shake content first, then from a SmsShareContent, else from the
     * request text with an optional UMImage.
     */
    private void shareWithImage(Context context, SnsPostListener listener) {
        // Cleans up the URIs that earlier sendSms calls put in sharedUris before a new share
        // starts.
        SocializeUtils.cleanUp(context, SocializeUtils.sharedUris);
        String text;
        UMImage imageMedia;
        if (request.getShareType() == ShareType.SHAKE) {
            imageMedia = (UMImage) request.getShakeContent().getImage();
            text = request.getShakeContent().text;
        } else {
            UMediaObject media = request.getMedia(SHARE_MEDIA.SMS);
            if ((media instanceof SmsShareContent)) {
                SmsShareContent textImageMedia = (SmsShareContent) media;
                text = textImageMedia.getText();
                imageMedia = textImageMedia.getImage();
            } else {
                text = request.getText();

                imageMedia = null;
                if ((media instanceof UMImage)) {
                    imageMedia = (UMImage) media;
                }
            }
        }

        // Example: a UMImage built from a URL with a non-empty address takes the async path and
        // returns here; a local image, or no image, goes straight to sendSms.
        if ((imageMedia != null) && (imageMedia.isUrlMedia()) && (!TextUtils.isEmpty(imageMedia.getUrl()))) {
            String imageUrl = imageMedia.getUrl();
            progressDialog = SocializeUtils.createProgressDialog(context, null, "加载图片中,请稍候...", true);

            // The remote image is fetched first; the SMS is sent once the task finishes
            new ImageDownloadTask(this, imageUrl, context, text, listener).execute();

            return;
        }

        // With no image an empty path is passed; whenever getImageUri yields null, sendSms builds
        // a text-only intent.
        sendSms(context, imageMedia != null ? imageMedia.getLocalPath() : "", text, listener);
    }

    @SuppressLint({"NewApi"})
    final void sendSms(Context context, String imagePath, String text, SnsPostListener listener) {
        // Resets the shared request to NORMAL, so the SHAKE check in the next shareWithImage does
        // not see this share's type.
        request.setShareType(ShareType.NORMAL);
        // Chooses among three intents: when com.android.mms is installed it is used directly;
        // otherwise API 19+ targets the default SMS package, and older devices use an smsto:
        // SENDTO intent.
        boolean isDefaultWeChat = DeviceConfig.isAppInstalled("com.android.mms", context);
        Uri uriLocalImage = SocializeUtils.getImageUri(context, imagePath);
        Intent intent;
        if (isDefaultWeChat) {
            if (uriLocalImage != null) {
                intent = new Intent("android.intent.action.SEND");
                if (isDefaultWeChat) {
                    try {
                        // The lookup throws NameNotFoundException when this activity is absent,
                        // leaving the intent without an explicit class so the system resolves it
                        // by type.
                        context.getPackageManager().getActivityInfo(new ComponentName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity"), 0);
                        intent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                intent.putExtra("android.intent.extra.STREAM", uriLocalImage);
                intent.setType("image/*");
                // Recorded so the next shareWithImage can clean it up; the API 19+ branch below
                // does not record its URI.
                SocializeUtils.sharedUris.add(uriLocalImage);
            } else {
                intent = new Intent("android.intent.action.VIEW");
                intent.setType("vnd.android-dir/mms-sms");
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                String defaultApplication = Telephony.Sms.getDefaultSmsPackage(context);
                intent = new Intent("android.intent.action.SEND");
                // Example: on API 21 with no image the intent is SEND text/plain, bound to the
                // default SMS app when one is reported.
                if (uriLocalImage == null) {
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                } else {
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uriLocalImage);
                    intent.putExtra("android.intent.extra.TEXT", text);
                }
                if (defaultApplication != null) {
                    intent.setPackage(defaultApplication);
                }
            } else {
                intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
                if (uriLocalImage != null) {
                    intent.putExtra("android.intent.extra.STREAM", uriLocalImage);
                    intent.setType("image/*");
                    SocializeUtils.sharedUris.add(uriLocalImage);
                }
            }
        }

        // Every branch gets the text as sms_body; the API 19+ branch also carries it as
        // EXTRA_TEXT.
        intent.putExtra("sms_body", text);
        // Start callbacks fire before the launch; completion with code 200 fires only if
        // startActivity does not throw.
        SocializeConfig.getSocializeConfig().fireAllListenersOnStart(SnsPostListener.class);
        try {
            context.startActivity(intent);
            SocializeConfig.getSocializeConfig().fireAllListenersOnComplete(SnsPostListener.class, SHARE_MEDIA.SMS, 200, request);
        } catch (ActivityNotFoundException e) {
            // With no SMS app, the caller's listener gets code 10086; a toast is shown only when
            // there is no listener and toasts are enabled.
            if (listener != null) {
                listener.onComplete(SHARE_MEDIA.SMS, 10086, request);
            } else if (SocializeConfig.getSocializeConfig().isToastEnabled()) {
                Toast.makeText(context, "抱歉,您的设备中没有短信程序...", Toast.LENGTH_SHORT).show();
            }
            e.printStackTrace();
        }

        // Runs whether or not the launch succeeded.
        SocializeUtils.recordShare(context, request.descriptor, text, request.getMedia(), "sms");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void authorize(Activity activity, UMAuthListener listener) {
    }

    @Override
    protected CustomPlatform createPlatform() {
        platformConfig = new CustomPlatform("sms", "", -1);
        platformConfig.displayName = "短信";
        // This callback routes a platform click into doShare through SmsShareCallback.onClick.
        platformConfig.callback = new SmsShareCallback(this);
        return platformConfig;
    }

    @Override
    protected void doShare(CustomPlatform platformConfig, SocializeEntity content, SnsPostListener listener) {
        SocializeConfig.getSocializeConfig().registerListener(listener);
        // Example: with SIM checking enabled and result {false, msg}, msg is toasted and nothing
        // is shared; a null result or a true first element proceeds to shareWithImage.
        Object[] result = SocializeUtils.checkSimState(context);
        boolean config = SocializeConfig.getSocializeConfig().isSimCheckEnabled();
        if ((result != null) && (!Boolean.parseBoolean(result[0].toString()))
                && (config)) {
            String msg = "抱歉,您的手机没有SIM卡~";
            if ((result.length >= 2) && (result[1] != null)) {
                msg = new String(result[1].toString());
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        shareWithImage(context, listener);
    }

    @Override
    public int getRequestCode() {
        return SHARE_MEDIA.SMS.getReqCode();
    }


    @Override
    protected void onStateChanged(boolean state) {
    }

    @Override
    public boolean isClientInstalled() {
        // Reported as installed unconditionally; a missing SMS app is only found when
        // startActivity fails in sendSms.
        return true;
    }

    @Override
    public boolean requiresAuth() {
        return false;
    }
}
