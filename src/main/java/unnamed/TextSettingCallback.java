/*
 * Input callback that saves non-empty entered text as a setting, copies it into the activity's
 * spareText33 field and refreshes the settings screen.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

final class TextSettingCallback implements InputCallback {

	private SettingsFragment host;
	
	private TextSettingCallback(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	TextSettingCallback(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onInput(final String input) {
		// Empty input is ignored, so the previous value stays in place.
		if (input.length() > 0) {
			((ToThePointActivity)host.getActivity()).spareText33 = input;
			AppUtils.saveSetting(host.context, "m9m9jrhu3iyr847", input);
			host.refresh();
		}
	}
}
