/*
 * Provides email as a custom share platform that needs no authorization. createPlatform attaches a
 * callback, and a tap on it reaches doShare, which stores the content and listener and calls
 * share. share chooses the subject, text and image and builds an ACTION_SEND intent. A remote
 * image is first downloaded by EmailImageTask; otherwise startEmailIntent runs at once, attaching
 * any local image, preferring a Gmail activity, launching, and notifying listeners. The context,
 * shareContent and progressDialog fields must be set before share runs.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.List;

public class EmailShareHandler extends UMSsoHandler{
	SocializeConfig controller = SocializeConfig.getSocializeConfig();
	SocializeEntity shareContent;
	ProgressDialog progressDialog = null;
	
	/**
	 * When path is empty the intent stays text-only. Each attached URI is added to sharedUris so
	 * that the next share() can clean it up.
	 */
	final void startEmailIntent(Context context,
			Intent intent, String path, String title){
		
		if(!TextUtils.isEmpty(path)){
			Uri imageUri = SocializeUtils.getImageUri(context, path);
			if(imageUri != null){
				intent.putExtra(Intent.EXTRA_STREAM, imageUri);
				intent.setType("image/png;message/rfc822");
				SocializeUtils.sharedUris.add(imageUri);
			}
		}

		// A failure while querying activities is only logged, and the intent is still launched
		// below.
		try{
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> resInfo = pm.queryIntentActivities( intent, 0);
			ResolveInfo gmailInfo = null;
			// the last matching Gmail activity is used
			for (ResolveInfo info : resInfo) {
				if (info.activityInfo.packageName.endsWith(".gm") || 
						info.activityInfo.name.toLowerCase().contains("gmail")) {
                   gmailInfo = info;
               }
			}
			// If no match is found, the intent stays implicit and the system resolves it among the
			// apps that handle it.
			if (gmailInfo != null) {
                //email intent for  gmail 
                intent.setClassName( gmailInfo.activityInfo.packageName, gmailInfo.activityInfo.name);
                
            }
			else {
                Log.w("com.umeng.socialize", "no found gmail package...");
            }
		}catch(Exception e){
			Log.w("com.umeng.socialize", "", e);
		}
		
		try{
			context.startActivity(intent);
			// The share is recorded only when startActivity did not throw. Here title holds the
			// email body text passed in by the callers.
			SocializeUtils.recordShare(context, shareContent.descriptor, title, shareContent.getMedia(), "email");
		}catch(Throwable e){
			Log.w("", "", e);
			Toast.makeText(context, "无法通过邮件分享！", Toast.LENGTH_SHORT).show();
		}finally {
			// Because this is in finally, listeners get start and complete with code 200 even when
			// the launch failed and the toast was shown.
			controller.fireAllListenersOnStart(SnsPostListener.class);
			controller.fireAllListenersOnComplete(SnsPostListener.class, SHARE_MEDIA.EMAIL, 200, shareContent);
		}
		
		// share() takes the SHAKE branch based on the share type, so resetting it to NORMAL sends
		// later shares to the other branches.
		shareContent.setShareType(ShareType.NORMAL);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void authorize(Activity activity, UMAuthListener listener) {}


	@Override
	protected void doShare(CustomPlatform config, SocializeEntity content, SnsPostListener listener) {
		shareContent = content;
		// The listener is registered on the shared config, and startEmailIntent fires it once the
		// intent is launched.
		controller.registerListener(listener);
		SocializeConfig.setPlatform(SHARE_MEDIA.EMAIL);
		share();
	}


	@Override
	public int getRequestCode() {
		return SHARE_MEDIA.EMAIL.getReqCode();
	}


	@Override
	protected void onStateChanged(boolean silent) {}

	@Override
	protected CustomPlatform createPlatform() {
		platformConfig = new CustomPlatform("email", "", -1);
		platformConfig.displayName = "邮件";
		// This callback ties the platform entry to this handler, and EmailShareCallback passes
		// platformConfig back into doShare.
		platformConfig.callback = new EmailShareCallback(this);
		return platformConfig;
	}


	@Override
	public boolean requiresAuth() {
		return false;
	}

	@Override
	public boolean share() {
		// Removes the image URIs that the previous share attached before a new intent is built.
		SocializeUtils.cleanUp(context, SocializeUtils.sharedUris);
		
		// The subject defaults to the config's title, and only a MailShareContent overrides it.
		String subject = controller.getDefaultTitle();
		String text = null;
		UMImage image = null;
		UMediaObject obj = shareContent.getMedia(SHARE_MEDIA.EMAIL);
		
		// Source order is shake content first, then email-specific MailShareContent, then the
		// general text and media.
		if(shareContent.getShareType() == ShareType.SHAKE){
			text = shareContent.getShakeContent().text;
			image = (UMImage) shareContent.getShakeContent().getImage();
		}else if(obj != null && obj instanceof MailShareContent){
			subject = ((MailShareContent) obj).getTitle();
			text = ((MailShareContent) obj).getText();
			image = ((MailShareContent) obj).getImageMedia();
		}else {
			if (shareContent.getMedia() instanceof UMImage)
				image = (UMImage) shareContent.getMedia();
			text = shareContent.getText();
		} 
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		
		intent.putExtra(Intent.EXTRA_TITLE, "Share");
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The text is treated as HTML and sent as styled text. Null or empty text leaves
		// EXTRA_TEXT unset.
		if(!TextUtils.isEmpty(text))intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
		
		String streamString = "";
		// For a URL image the intent is finished later by EmailImageTask, so this method returns
		// before the email opens.
		if(image!= null && image.isUrlMedia() && !TextUtils.isEmpty(image.getUrl())){
			String imagePath = image.getUrl();
			progressDialog = SocializeUtils.createProgressDialog(context, 
					null, "加载图片中,请稍候...", true);
			new EmailImageTask(this, imagePath, intent, text).execute();
		}else {
			// With no image, streamString stays empty, so startEmailIntent attaches nothing.
			if(image != null)
				streamString = image.getLocalPath();
			startEmailIntent(context, intent, streamString, text);
		}
		
		return false;
	}
	
}
