package unnamed;

import android.content.DialogInterface;

/**
 * The tip spread dialog was cancelled: the side buttons get their colours back.
 */
final class TipSpreadCancelListener implements DialogInterface.OnCancelListener {

	TipSpreadCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.resetButtonColors();
	}

	private MainFragment fragment;

}
