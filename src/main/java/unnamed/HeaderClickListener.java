package unnamed;

import android.view.View;

/**
 * A tap on the title of the task options dialog opens the dialog that renames the task.
 */
final class HeaderClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private HeaderClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	HeaderClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.showEditTaskNameDialog();
	}
}
