/*
 * On a long press, shows the activity's "memo" context menu for the pressed view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class MemoLongClickListener implements OnLongClickListener {

	private MemoLongClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	MemoLongClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final boolean onLongClick(View v) {

		((ToThePointActivity) fragment.getActivity()).showContextMenu(v, "memo");
		// Returns true whatever the state, and actionsLocked is never checked.
		return true; // we dont want the onclick event to fire

	}

	private MainFragment fragment;

}
