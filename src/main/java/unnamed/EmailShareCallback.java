package unnamed;

import android.content.Context;

class EmailShareCallback implements ShareCallback2{
	
	final EmailShareHandler owner;
	
	EmailShareCallback(EmailShareHandler owner){
		this.owner = owner;
	}
	
	@Override
	public void onReady(Context context, ShareContent content,
			ShareListener listener) {
		// Must be set before doShare, because share() uses the owner's context for dialogs and
		// intents.
		owner.context=context;
		owner.doShare(owner.platformConfig, content, listener);
	}
}
