package unnamed;

/**
 * Receives the language code chosen in the LanguageDialog and stores it through the fragment.
 */
final class LanguageChoiceListener implements InputCallback {
	private GeneralSettingsFragment fragment;

	LanguageChoiceListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onInput(String code) {
		fragment.setLanguage(code);
	}
}
