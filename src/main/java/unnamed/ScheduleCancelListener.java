package unnamed;

import android.content.DialogInterface;

/**
 * The due date dialog of "Add Later" was cancelled: the side buttons get their colours back.
 */
final class ScheduleCancelListener implements DialogInterface.OnCancelListener {

	ScheduleCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.resetButtonColors();
	}

	private MainFragment fragment;

}
