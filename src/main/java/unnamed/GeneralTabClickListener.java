/*
 * Switches the host ToThePointActivity to its "general" screen by calling showScreen with true as
 * the second argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class GeneralTabClickListener implements OnClickListener {

	private GeneralTabClickListener(MainFragment fragment) {

		this.fragment = fragment;
	}

	GeneralTabClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	/**
	 * Opens the "general" settings screen, without checking actionsLocked.
	 */
	@Override
	public final void onClick(final View v) {
		((ToThePointActivity) fragment.getActivity()).showScreen("general", true);
	}

	private MainFragment fragment;

}
