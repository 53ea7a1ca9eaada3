package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class MemoSaveClickListener implements OnClickListener {

	private MemoSaveClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	MemoSaveClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		// Ignored while actions are locked. pendingAction is set to "memosave" before
		// prepareEdit and saveMemo run.
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			((ToThePointActivity) fragment.getActivity()).pendingAction = "memosave";
			((ToThePointActivity) fragment.getActivity()).prepareEdit();
			fragment.saveMemo();
		}
	}

	private MainFragment fragment;

}
