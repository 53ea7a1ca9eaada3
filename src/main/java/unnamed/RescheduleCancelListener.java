package unnamed;

import android.content.DialogInterface;

/**
 * The reschedule date dialog was cancelled: the lists are reloaded, which also draws the tapped task in its normal colour again.
 */
final class RescheduleCancelListener implements DialogInterface.OnCancelListener {

	RescheduleCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.reloadActivity(true, true);
	}

	private MainFragment fragment;

}
