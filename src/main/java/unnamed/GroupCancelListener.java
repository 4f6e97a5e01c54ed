/*
 * Adapts a QZoneSsoHandler action callback so that firing the action cancels that handler's group.
 */
package unnamed;

import com.umeng.socialize.sso.QZoneSsoHandler;

class GroupCancelListener implements QZoneSsoHandler.ActionListener {

	final QZoneSsoHandler target;

	GroupCancelListener(QZoneSsoHandler handler) {
		target = handler;
	}

	@Override
	public void onAction() {
		target.cancelGroup();
	}

}
