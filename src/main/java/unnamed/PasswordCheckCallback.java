package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class PasswordCheckCallback implements InputCallback {

	private PasswordCheckCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	PasswordCheckCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(final String returnValue) {

		// An empty entry prompts again and leaves the lock in place. The code is compared
		// case-insensitively, and a wrong code shows a toast and prompts again.
		if (returnValue.length() > 0) {
			if (returnValue.toLowerCase().equals(
					((ToThePointActivity) fragment.getActivity()).spareText33.toLowerCase()) == true) {
				((ToThePointActivity) fragment.getActivity()).showCodeDialog = false;
				fragment.clearBackground();
			} else {
				Toast.makeText(fragment.context,
						"Code incorrect", Toast.LENGTH_SHORT).show();
				((ToThePointActivity) fragment.getActivity()).promptPasscode();
			}
		} else {
			((ToThePointActivity) fragment.getActivity()).promptPasscode();
		}
	}

	private MainFragment fragment;

}
