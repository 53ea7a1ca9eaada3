/*
 * Opens the fragment's labs menu on a long press. It does nothing when appMode is 6221 with a memo
 * selected, or when actions are locked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class LabsMenuLongClickListener implements OnLongClickListener {

	private LabsMenuLongClickListener(MainFragment fragment) {

		this.fragment = fragment;
	}

	LabsMenuLongClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final boolean onLongClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).appMode == 6221
				&& ((ToThePointActivity) fragment.getActivity()).selectedMemoId.length() > 0) {

		} else {
			if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
				((ToThePointActivity) fragment.getActivity()).prepareEdit();
				MainFragment.showLabsMenu(fragment);
			}
		}
		// Returns true in every case, so the long press counts as consumed even when no menu is
		// shown.
		return true; // we dont want the onclick event to fire
	}

	private MainFragment fragment;

}
