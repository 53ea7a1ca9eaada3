package unnamed;

import android.content.DialogInterface;

/**
 * The Labs menu was cancelled: the side buttons get their colours back.
 */
final class LabsCancelListener implements DialogInterface.OnCancelListener {

	LabsCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.resetButtonColors();
	}

	private MainFragment fragment;

}
