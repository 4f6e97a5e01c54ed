/*
 * Sends a tap on the email platform entry to the handler. It first stores the tapped context,
 * which share() and startEmailIntent use later, then starts the share with the handler's platform
 * config.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class EmailShareCallback implements OnSnsPlatformClickListener{
	
	final EmailShareHandler owner;
	
	EmailShareCallback(EmailShareHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(Context context, SocializeEntity content,
			SnsPostListener listener) {
		owner.context=context;
		owner.doShare(owner.platformConfig, content, listener);
	}
}
