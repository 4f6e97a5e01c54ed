/*
 * Downloads a remote share image in the background, then opens the email intent with the cached
 * copy attached. The handler's progress dialog is shown before the download and dismissed after
 * it. The background result is always null, so the attachment path is rebuilt from the image URL.
 */
package unnamed;

import android.content.Intent;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.utils.BitmapUtils;

class EmailImageTask extends UMAsyncTask{

	final EmailShareHandler owner;
	
	private final String imagePath;
	private final Intent intent;
	private final String text;
	
	EmailImageTask(EmailShareHandler owner, String imagePath,
			Intent intent, String text){
		this.owner = owner;
		this.imagePath = imagePath;
		this.intent = intent;
		this.text = text;
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The handler's share() creates progressDialog just before it starts this task, so the
		// dialog exists by the time this runs.
		owner.progressDialog.show();
	}

	@Override
	protected void onPostExecute(Object result) {
		sendEmail((String)result);
	}
	
	protected void sendEmail(String emailImageUrl) {
		super.onPostExecute(emailImageUrl);
		owner.progressDialog.dismiss();
		
		// The cache path comes from the same URL passed to download(), so the file written in the
		// background is the one that gets attached.
		String path = BitmapUtils.getCachePath(imagePath);
		owner.startEmailIntent(owner.context, intent, path, text);
	}
	
	
	@Override
	protected Object doInBackground() {
		return loadImage();
	}

	protected String loadImage() {
		BitmapUtils.download(imagePath);
		return null;
	}

}
