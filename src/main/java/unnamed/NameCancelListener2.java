package unnamed;

import android.content.DialogInterface;

/**
 * The task or memo name dialog was cancelled: the side buttons get their colours back.
 */
final class NameCancelListener2 implements DialogInterface.OnCancelListener {

	NameCancelListener2(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.resetButtonColors();
	}

	private MainFragment fragment;

}
