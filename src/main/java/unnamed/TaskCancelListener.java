package unnamed;

import android.content.DialogInterface;

/**
 * The task options or reschedule date dialog was cancelled: the lists are reloaded, which also draws
 * the tapped task in its normal colour again.
 */
final class TaskCancelListener implements DialogInterface.OnCancelListener {

	TaskCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.reloadActivity(true, true);
	}

	private MainFragment fragment;

}
