package unnamed;

/**
 * Highlights the task with the priority number from PriorityDialog as its " N " prefix.
 */
final class PriorityListener implements DialogResultListener {
	private TaskOptionsDialog dialog;
	
	private PriorityListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	PriorityListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onResult(String digit) {
		this.dialog.toggleHighlight(" " + digit + " ");
	}
}
