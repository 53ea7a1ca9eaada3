package unnamed;

final class TitleInputCallback implements InputCallback {

	private TitleInputCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	TitleInputCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(final String returnValue) {

		// An empty title is ignored. Otherwise taskName is set before openNameDialog(true, true).
		if (returnValue.length() > 0) {
			fragment.taskName = returnValue;
			MainFragment.openNameDialog(fragment, true, true);
		}

	}

	private MainFragment fragment;

}
