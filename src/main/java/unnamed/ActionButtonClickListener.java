/*
 * Sends clicks from the views with ids 686, 687 and 685 to MainFragment actions. The action is
 * chosen by the host ToThePointActivity's appMode and selectedMemoId and by the AppUtils.theme
 * string. Nothing runs while actionsLocked is set. In the branches for appMode 6221 and
 * TYPE_CALCULATOR, prepareEdit runs and the pressed view gets a drawable before the fragment
 * action is called. Each access casts getActivity() to ToThePointActivity, so the fragment must be
 * attached to that activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;

final class ActionButtonClickListener implements OnClickListener {

	private ActionButtonClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte argument is ignored and the call goes to the private constructor that stores the
	 * fragment.
	 */
	ActionButtonClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		// A locked click is dropped with no sound and no drawable change.
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {

			// For id 686, TYPE_KLINGON or TYPE_EARTHLINGS start a new entry, and the later
			// branches cover appMode 6221 and TYPE_CALCULATOR. Any other appMode does nothing.
			if (v.getId() == 686) {
				if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON
						|| ((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
					MainFragment.startNewEntry(fragment, v);
				} else if (((ToThePointActivity) fragment.getActivity()).appMode == 6221
						&& ((ToThePointActivity) fragment.getActivity()).selectedMemoId
								.length() > 0) {
					// No other branch of this listener plays a sound. It passes the activity's
					// actionFlag and deleteFlag along with the sound name "add".
					AppUtils.playSound(
							((ToThePointActivity) fragment.getActivity()).actionFlag,
							"add", fragment.context,
							((ToThePointActivity) fragment.getActivity()).deleteFlag);
					// With a memo selected, the theme chooses the action: a theme containing
					// "klingon" makes 686 save and 687 delete, and any other theme swaps the two.
					if (AppUtils.theme.contains("klingon") == true) {
						((ToThePointActivity) fragment.getActivity()).prepareEdit();
						// The pressed button gets the soft white ellipse before the action runs.
						// pendingAction is set before saveMemo or confirmMemoDelete is called.
						v.setBackgroundDrawable(fragment.context
								.getResources()
								.getDrawable(
										R.drawable.trans_soft_white_ellipse));
						((ToThePointActivity) fragment.getActivity()).pendingAction = "memosave";		
						fragment.saveMemo();
					} else {
						((ToThePointActivity) fragment.getActivity()).prepareEdit();
						v.setBackgroundDrawable(fragment.context
								.getResources()
								.getDrawable(
										R.drawable.trans_soft_white_ellipse));
						((ToThePointActivity) fragment.getActivity()).pendingAction = "memodelete";
						MainFragment.confirmMemoDelete(fragment);
					}
				} else if (((ToThePointActivity) fragment.getActivity()).appMode == 6221
						&& ((ToThePointActivity) fragment.getActivity()).selectedMemoId
								.length() == 0) {
					((ToThePointActivity) fragment.getActivity()).prepareEdit();
					// In memo mode with no memo selected, both buttons call openNameDialog(false,
					// false).
					v.setBackgroundDrawable(fragment.context.getResources()
							.getDrawable(
									R.drawable.trans_soft_white_ellipse));
					MainFragment.openNameDialog(fragment, false, false);
				} else if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_CALCULATOR) {
					((ToThePointActivity) fragment.getActivity()).prepareEdit();
					// In calculator mode, 686 clears the calculator through onCalcClear, while
					// 687 runs the secondary action.
					v.setBackgroundDrawable(fragment.context.getResources()
							.getDrawable(
									R.drawable.trans_soft_white_ellipse));
					((ToThePointActivity) fragment.getActivity()).pendingAction = "calcclear";
					MainFragment.onCalcClear(fragment);
				}
			} else if (v.getId() == 687) {
				// Id 687 follows the same appMode checks as 686, but TYPE_KLINGON and
				// TYPE_EARTHLINGS start a scheduled entry instead of a new one.
				if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON
						|| ((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
					MainFragment.startScheduledEntry(fragment, v);
				} else if (((ToThePointActivity) fragment.getActivity()).appMode == 6221
						&& ((ToThePointActivity) fragment.getActivity()).selectedMemoId
								.length() == 0) {
					((ToThePointActivity) fragment.getActivity()).prepareEdit();
					v.setBackgroundDrawable(fragment.context.getResources()
							.getDrawable(
									R.drawable.trans_soft_white_ellipse));
					MainFragment.openNameDialog(fragment, false, false);
				} else if (((ToThePointActivity) fragment.getActivity()).appMode == 6221
						&& ((ToThePointActivity) fragment.getActivity()).selectedMemoId
								.length() > 0) {
					// This is the reverse of the 686 mapping: with a "klingon" theme, this button
					// deletes the selected memo.
					if (AppUtils.theme.contains("klingon") == true) {
						((ToThePointActivity) fragment.getActivity()).prepareEdit();
						v.setBackgroundDrawable(fragment.context
								.getResources()
								.getDrawable(
										R.drawable.trans_soft_white_ellipse));
						((ToThePointActivity) fragment.getActivity()).pendingAction = "memodelete";
						MainFragment.confirmMemoDelete(fragment);
					} else {
						((ToThePointActivity) fragment.getActivity()).prepareEdit();
						v.setBackgroundDrawable(fragment.context
								.getResources()
								.getDrawable(
										R.drawable.trans_soft_white_ellipse));
						((ToThePointActivity) fragment.getActivity()).pendingAction = "memosave";
						fragment.saveMemo();
					}
				} else if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_CALCULATOR) {
					((ToThePointActivity) fragment.getActivity()).prepareEdit();
					v.setBackgroundDrawable(fragment.context.getResources()
							.getDrawable(
									R.drawable.trans_soft_white_ellipse));
					// Unlike 686 in TYPE_CALCULATOR, pendingAction is left unchanged here.
					MainFragment.showTipSpread(fragment);
				}
			} else if (v.getId() == 685) {
				// Id 685 opens settings only when AppUtils.theme contains "startrek". Otherwise
				// the click does nothing.
				if (AppUtils.theme.contains("startrek") == true) {
					MainFragment.openSettings(fragment, v);
				}
			}
		}
	}

	private MainFragment fragment;

}
