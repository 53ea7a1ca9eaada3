package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class ReloadClickListener implements OnClickListener {

	private ReloadClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	ReloadClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		// Refreshes the contents unless actions are locked. A locked click is dropped.
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			MainFragment.showPlaylistPicker(fragment);
		}
	}

	private MainFragment fragment;

}
