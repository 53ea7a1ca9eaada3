/*
 * On click, calls prepareEdit, sets the activity's musicStopped to false, resets the media player
 * if it is playing, and calls clearBackground. Any exception is dropped.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class StopClickListener implements OnClickListener {

	private StopClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	StopClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		try {
			((ToThePointActivity) fragment.getActivity()).prepareEdit();
			((ToThePointActivity) fragment.getActivity()).musicStopped = false;
			// A null player, or one that is not playing, is left untouched.
			if (((ToThePointActivity) fragment.getActivity()).mediaPlayer != null) {
				if (((ToThePointActivity) fragment.getActivity()).mediaPlayer
						.isPlaying()) {
					((ToThePointActivity) fragment.getActivity()).mediaPlayer.reset();
				}
			}
			fragment.clearBackground();
		} catch (Exception ex) {

		}
	}

	private MainFragment fragment;
}
