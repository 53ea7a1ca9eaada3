package unnamed;

import android.content.DialogInterface;

/**
 * A dialog opened from a button (add later, name, Labs, tip spread) was cancelled: the buttons get
 * their colours back.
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
