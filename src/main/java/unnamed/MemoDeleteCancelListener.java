package unnamed;

import android.content.DialogInterface;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * The memo delete question was cancelled: the side buttons get their colours back and no delete is pending.
 */
final class MemoDeleteCancelListener implements DialogInterface.OnCancelListener {

	MemoDeleteCancelListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		((ToThePointActivity) fragment.getActivity()).pendingAction = "";
		fragment.resetButtonColors();
	}

	private MainFragment fragment;

}
