/*
 * Hands each clicked view straight to MainFragment.startScheduledEntry for the fragment given at
 * construction.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

final class ClickDelegateListener implements OnClickListener {

	
	private ClickDelegateListener(MainFragment fragment) {

		this.fragment = fragment;
	}

	/**
	 * The byte argument is ignored and the call goes to the private constructor.
	 */
	ClickDelegateListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		// Forwards every click to startScheduledEntry without checking actionsLocked.
		MainFragment.startScheduledEntry(fragment, v);

	}

	private MainFragment fragment;

}
