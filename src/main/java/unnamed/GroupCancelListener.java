package unnamed;

/**
 * Forwards every action to cancelGroup on the handler given at construction.
 */
class GroupCancelListener implements ActionListener {

	final QZoneSsoHandler target;

	GroupCancelListener(QZoneSsoHandler handler) {
		target = handler;
	}

	@Override
	public void onAction() {
		target.cancelGroup();
	}

}
