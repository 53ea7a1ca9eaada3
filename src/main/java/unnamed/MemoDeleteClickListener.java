/*
 * Asks for the selected memo to be deleted: it calls prepareEdit, sets pendingAction to
 * "memodelete" and lets confirmMemoDelete prompt. It does not check actionsLocked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class MemoDeleteClickListener implements OnClickListener {

	private MemoDeleteClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	MemoDeleteClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		((ToThePointActivity) fragment.getActivity()).prepareEdit();
		// Exceptions from the prompt are dropped, which can leave pendingAction as "memodelete".
		try {
			((ToThePointActivity) fragment.getActivity()).pendingAction = "memodelete";
			MainFragment.confirmMemoDelete(fragment);
		} catch (Exception ex) {

		}
	}

	private MainFragment fragment;

}
