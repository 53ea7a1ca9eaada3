package unnamed;

/**
 * The due date chosen for "Add Later": the name dialog then opens for a task with that date.
 */
final class ScheduleDateCallback implements InputCallback {

	ScheduleDateCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onInput(final String returnValue) {
		if (returnValue.length() > 0) {
			fragment.taskDate = returnValue;
			MainFragment.openNameDialog(fragment, false, true);
		} else {
			fragment.resetButtonColors();
		}
	}

	private MainFragment fragment;

}
