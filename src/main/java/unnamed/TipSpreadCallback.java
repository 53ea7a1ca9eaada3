package unnamed;

/**
 * The tip spread dialog has closed: the side buttons get their colours back.
 */
final class TipSpreadCallback implements InputCallback {

	TipSpreadCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onInput(final String returnValue) {
		fragment.resetButtonColors();
	}

	private MainFragment fragment;

}
