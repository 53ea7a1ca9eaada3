package unnamed;

import android.content.DialogInterface;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * The code dialog was cancelled: the lock stays and the code is asked for again.
 */
final class NameCancelListener implements DialogInterface.OnCancelListener {

	NameCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		((ToThePointActivity) fragment.getActivity()).promptPasscode();
	}

	private MainFragment fragment;

}
