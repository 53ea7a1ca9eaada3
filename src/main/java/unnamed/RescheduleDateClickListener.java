package unnamed;

import android.view.View;

/**
 * Asks the caller to open the date picker for this task, then closes the options dialog.
 */
final class RescheduleDateClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private RescheduleDateClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	RescheduleDateClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		AppUtils.playSound(dialog.tableName, "buttonsmall", dialog.context, "");
		dialog.listener.onResult("RESCHEDULEDATE");
		dialog.dismiss();
	}
}
