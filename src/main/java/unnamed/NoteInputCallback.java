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

		// In search, filter, 6641, 6642, category, task and agenda modes, the text reloads the
		// list. Other modes pass it to applyInput. An empty entry only resets the button colours.
		if (returnValue.length() > 0) {
			if (((ToThePointActivity) fragment.getActivity()).currentMode == AppUtils.searchMode
					|| ((ToThePointActivity) fragment.getActivity()).currentMode == AppUtils.filterMode
					|| ((ToThePointActivity) fragment.getActivity()).currentMode == 6641
					|| ((ToThePointActivity) fragment.getActivity()).currentMode == 6642
					|| ((ToThePointActivity) fragment.getActivity()).currentMode == AppUtils.categoryMode
					|| ((ToThePointActivity) fragment.getActivity()).currentMode == AppUtils.taskMode
					|| ((ToThePointActivity) fragment.getActivity()).currentMode == AppUtils.agendaMode) {
				// inputText is set in both branches before the call that follows.
				fragment.inputText = returnValue;
				fragment.reloadList(true, true);
			} else {
				fragment.inputText = returnValue;
				fragment.applyInput();
			}
		} else {
			fragment.resetButtonColors();
		}

	}

	private MainFragment fragment;

}
