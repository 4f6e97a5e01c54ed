/*
 * Adapts a QZoneSsoHandler action callback so that firing the action closes that handler's group.
 */
package unnamed;

import com.umeng.socialize.sso.QZoneSsoHandler;

class GroupCloseListener implements QZoneSsoHandler.ActionListener {

	final QZoneSsoHandler target;

	GroupCloseListener(QZoneSsoHandler handler) {
		target = handler;
	}

	@Override
	public void onAction() {
		target.closeGroup();
	}
}
