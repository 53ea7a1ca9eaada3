/*
 * Passes each click to MainFragment.startNewEntry with the clicked view, without checking
 * actionsLocked or appMode.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

final class ViewActionClickListener implements OnClickListener {
	private ViewActionClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	ViewActionClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		MainFragment.startNewEntry(fragment, v);
	}
		
	private MainFragment fragment;

}
