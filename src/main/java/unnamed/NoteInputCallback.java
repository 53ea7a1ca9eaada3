package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

final class NoteInputCallback implements InputCallback {

	private NoteInputCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	NoteInputCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(final String returnValue) {

		// In the task modes (the name dialog has stored the task), the text reloads the
		// list. Other modes pass it to createMemo. An empty entry only resets the button colours.
		if (returnValue.length() > 0) {
			if (((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_TODO
					|| ((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_BEACH
					|| ((ToThePointActivity) fragment.getActivity()).appMode == 6641
					|| ((ToThePointActivity) fragment.getActivity()).appMode == 6642
					|| ((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_NASA
					|| ((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_KLINGON
					|| ((ToThePointActivity) fragment.getActivity()).appMode == AppUtils.TYPE_EARTHLINGS) {
				// taskName is set in both branches before the call that follows.
				fragment.taskName = returnValue;
				fragment.reloadActivity(true, true);
			} else {
				fragment.taskName = returnValue;
				MainFragment.createMemo(fragment);
			}
		} else {
			fragment.resetButtonColors();
		}

	}

	private MainFragment fragment;

}
