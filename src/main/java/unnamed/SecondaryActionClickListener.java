/*
 * Calls MainFragment.showTipSpread unless actionsLocked is set. Unlike button 687 in
 * TYPE_CALCULATOR, it skips prepareEdit and the drawable change.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class SecondaryActionClickListener implements OnClickListener {
	private SecondaryActionClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	SecondaryActionClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			MainFragment.showTipSpread(fragment);
		}
	}

	private MainFragment fragment;

}
