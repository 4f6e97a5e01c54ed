package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.media.UMediaObject;

/**
 * Share handler for SMS. request and context are set by SmsShareCallback before doShare runs, and
 * both are read throughout.
 */
public final class SmsPlatform
        extends BaseShareHandler {
    ShareContent request;
    ProgressDialog progressDialog = null;

    /**
     * Takes text and image from the shake content first, then from a TextImageMedia, else from the
     * request text with an optional ImageMedia.
     */
    private void shareWithImage(Context context, ShareListener listener) {
        // Runs over the URIs recorded by earlier sends before this share picks its image.
        ShareHelper.cleanUp(context, ShareHelper.sharedUris);
        String text;
        ImageMedia imageMedia;
        if (request.getShareType() == ShareType.SHAKE) {
            imageMedia = (ImageMedia) request.getShakeContent().getImage();
            text = request.getShakeContent().text;
        } else {
            UMediaObject media = request.getMedia(SHARE_MEDIA.SMS);
            if ((media instanceof TextImageMedia)) {
                TextImageMedia textImageMedia = (TextImageMedia) media;
                text = textImageMedia.getText();
                imageMedia = textImageMedia.getImage();
            } else {
                text = request.getText();

                imageMedia = null;
                if ((media instanceof ImageMedia)) {
                    imageMedia = (ImageMedia) media;
                }
            }
        }

        if ((imageMedia != null) && (imageMedia.isRemote()) && (!TextUtils.isEmpty(imageMedia.getUrl()))) {
            String imageUrl = imageMedia.getUrl();
            // The task shows this dialog in onPreExecute and dismisses it in onLoaded, so it must
            // exist before execute().
            progressDialog = DialogHelper.createProgressDialog(context, null, "加载图片中,请稍候...", true);

            // The remote image is fetched first; the SMS is sent once the task finishes
            new ImageDownloadTask(this, imageUrl, context, text, listener).execute();

            // sendSms runs later from ImageDownloadTask, not from here.
            return;
        }

        // Without an image an empty path is passed on.
        sendSms(context, imageMedia != null ? imageMedia.getLocalPath() : "", text, listener);
    }

    @SuppressLint({"NewApi"})
    final void sendSms(Context context, String imagePath, String text, ShareListener listener) {
        request.setShareType(ShareType.NORMAL);
        boolean isDefaultWeChat = PackageUtils.isInstalled("com.android.mms", context);
        Uri uriLocalImage = ShareHelper.getImageUri(context, imagePath);
        Intent intent;
        if (isDefaultWeChat) {
            if (uriLocalImage != null) {
                intent = new Intent("android.intent.action.SEND");
                if (isDefaultWeChat) {
                    try {
                        // If the lookup throws, the intent is left without an explicit class.
                        Class.forName("com.android.mms.ui.ComposeMessageActivity");
                        intent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                intent.putExtra("android.intent.extra.STREAM", uriLocalImage);
                intent.setType("image/*");
                // Recorded so the next share's cleanUp covers this URI.
                ShareHelper.sharedUris.add(uriLocalImage);
            } else {
                intent = new Intent("android.intent.action.VIEW");
                intent.setType("vnd.android-dir/mms-sms");
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                String defaultApplication = Telephony.Sms.getDefaultSmsPackage(context);
                intent = new Intent("android.intent.action.SEND");
                if (uriLocalImage == null) {
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                } else {
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", uriLocalImage);
                    intent.putExtra("android.intent.extra.TEXT", text);
                }
                // With no default SMS package the intent is not limited to one package.
                if (defaultApplication != null) {
                    intent.setPackage(defaultApplication);
                }
            } else {
                intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
                if (uriLocalImage != null) {
                    intent.putExtra("android.intent.extra.STREAM", uriLocalImage);
                    intent.setType("image/*");
                    ShareHelper.sharedUris.add(uriLocalImage);
                }
            }
        }

        // Added on every branch, alongside EXTRA_TEXT where that is set.
        intent.putExtra("sms_body", text);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no SMS activity, a listener gets code 10086. Only without a listener is the
            // toast shown, and only if toasts are enabled.
            if (listener != null) {
                listener.onComplete(SHARE_MEDIA.SMS, 10086, request);
            } else if (ShareReporter.isToastEnabled()) {
                Toast.makeText(context, "抱歉,您的设备中没有短信程序...", 0).show();
            }
            e.printStackTrace();
        } finally {
            ShareReporter.fireStart(ShareListener.class);
            ShareReporter.fireComplete(ShareListener.class, SHARE_MEDIA.SMS, 200, request);
        }

        // Recorded after every send attempt, including a failed one.
        ShareHelper.recordShare(context, request.descriptor, text, request.getShareMedia(), "sms");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void authorize(Activity activity, AuthListener listener) {
    }

    @Override
    protected PlatformConfig createPlatform() {
        platformConfig = new PlatformConfig("sms", "", -1);
        platformConfig.displayName = "短信";
        platformConfig.callback = new SmsShareCallback(this);
        return platformConfig;
    }

    @Override
    protected void doShare(PlatformConfig platformConfig, ShareContent content, ShareListener listener) {
        ShareReporter.addListener(listener);
        Object[] result = ShareHelper.checkSimState(context);
        boolean config = ShareConfig.getInstance().isSimCheckEnabled();
        // Blocks only when the check is enabled and result[0] does not parse as "true". result[1],
        // if present, replaces the default message.
        if ((result != null) && (!Boolean.parseBoolean(result[0].toString()))
                && (config)) {
            String msg = "抱歉,您的手机没有SIM卡~";
            if ((result.length >= 2) && (result[1] != null)) {
                msg = new String(result[1].toString());
            }
            Toast.makeText(context, msg, 0).show();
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
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean requiresAuth() {
        return false;
    }
}
