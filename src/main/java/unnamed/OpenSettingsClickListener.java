/*
 * Opens settings through MainFragment.openSettings. If appMode is 6221 and a memo is selected, the
 * click is ignored; actionsLocked is never consulted.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class OpenSettingsClickListener implements OnClickListener {

	private OpenSettingsClickListener(MainFragment fragment) {

		this.fragment = fragment;
	}

	OpenSettingsClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).appMode == 6221
				&& ((ToThePointActivity) fragment.getActivity()).selectedMemoId.length() > 0) {
		} else {
			MainFragment.openSettings(fragment, v);
		}
	}

	private MainFragment fragment;

}
