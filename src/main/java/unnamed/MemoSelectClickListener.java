/*
 * Selects a memo from the clicked view, unless actions are locked, and then calls clearBackground.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class MemoSelectClickListener implements OnClickListener {

	private MemoSelectClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	MemoSelectClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			((ToThePointActivity) fragment.getActivity()).prepareEdit();
			// The view id minus 1000 becomes selectedMemoId, stored as a string. For example, view
			// 1042 selects "42", which DeleteConfirmCallback later uses as the _id.
			int iMemoId = v.getId() - 1000;
			((ToThePointActivity) fragment.getActivity()).pendingAction = "memoselect";
			((ToThePointActivity) fragment.getActivity()).selectedMemoId = String.valueOf(iMemoId);
			fragment.clearBackground();
		}
	}

	private MainFragment fragment;

}
