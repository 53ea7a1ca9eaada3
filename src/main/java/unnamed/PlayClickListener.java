package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class PlayClickListener implements OnClickListener {

	private PlayClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	PlayClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		// Runs the fragment in mode 3 without checking actionsLocked. Exceptions from
		// prepareEdit or start are dropped.
		try {
			((ToThePointActivity) fragment.getActivity()).prepareEdit();
			fragment.runMode = 3;
			new Thread(fragment).start();
		} catch (Exception ex) {

		}
	}

	private MainFragment fragment;

}
