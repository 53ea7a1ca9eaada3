package unnamed;

import android.view.View;

/**
 * Starts the delete: the dialog's run() hands it to TaskDeleteHandler.
 */
final class DeleteClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private DeleteClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	DeleteClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		new Thread(this.dialog).start();
	}
}
