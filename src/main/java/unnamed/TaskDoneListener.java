package unnamed;

/**
 * Result of the task options dialog: a reschedule request opens the due date dialog, every other
 * result reloads the task lists.
 */
final class TaskDoneListener implements DialogResultListener {

	TaskDoneListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResult(String result) {
		if (result.equals("RESCHEDULEDATE")) {
			MainFragment.showReschedule(fragment);
		} else {
			fragment.reloadActivity(true, true);
		}
	}

	private MainFragment fragment;

}
