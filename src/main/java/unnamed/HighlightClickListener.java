package unnamed;

import android.view.View;

/**
 * Highlights or un-highlights the task. When the priority setting (extraText) is "1", a task that
 * is not highlighted yet gets its priority number chosen first.
 */
final class HighlightClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private HighlightClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	HighlightClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		if (dialog.zorder != -2 && dialog.extraText.equals("1"))
			dialog.showPriorityDialog();
		else
			dialog.toggleHighlight("");
	}
}
