/*
 * On any click, calls the activity's prepareEdit and then opens the fragment's name dialog with
 * both flags false. It does not check actionsLocked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class ClearDisplayClickListener implements OnClickListener {

	private ClearDisplayClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	ClearDisplayClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		((ToThePointActivity) fragment.getActivity()).prepareEdit();
		MainFragment.openNameDialog(fragment, false, false);
	}

	private MainFragment fragment;

}
