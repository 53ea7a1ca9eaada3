/*
 * Calls reloadActivity(true, true) only when the entered text is not empty; the text itself is not
 * used.
 */
package unnamed;

final class RefreshInputCallback implements InputCallback {

	private RefreshInputCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	RefreshInputCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(final String returnValue) {

		if (returnValue.length() > 0) {
			fragment.reloadActivity(true, true);
		}
	}

	private MainFragment fragment;

}
