package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class PlaylistPickerClickListener implements OnClickListener {

	private PlaylistPickerClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	PlaylistPickerClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		// Opens the playlist picker unless actions are locked. A locked click is dropped.
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			MainFragment.showPlaylistPicker(fragment);
		}
	}

	private MainFragment fragment;

}
