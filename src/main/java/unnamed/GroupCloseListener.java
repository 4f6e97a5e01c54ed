package unnamed;

/**
 * Forwards every action to closeGroup on the handler given at construction.
 */
class GroupCloseListener implements ActionListener {

	final QZoneSsoHandler target;

	GroupCloseListener(QZoneSsoHandler handler) {
		target = handler;
	}

	@Override
	public void onAction() {
		target.closeGroup();
	}
}
