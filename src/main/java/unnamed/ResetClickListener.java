/*
 * Clears the calculator through MainFragment.onCalcClear unless actions are locked. Unlike the 686
 * button, it neither calls prepareEdit nor sets pendingAction.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class ResetClickListener implements OnClickListener {

	private ResetClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	ResetClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			MainFragment.onCalcClear(fragment);
		}
	}

	private MainFragment fragment;

}
