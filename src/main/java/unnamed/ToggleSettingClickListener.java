/*
 * Click handler that, when unlocked, toggles a stored flag between "1" and the empty string, saves
 * it and refreshes the settings screen. No field on the activity is updated. When locked, it shows
 * a translated toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ToggleSettingClickListener implements android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private ToggleSettingClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	ToggleSettingClickListener(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onClick(final View view) {
			
		if(((ToThePointActivity)host.getActivity()).unlocked == false){
			Toast.makeText(host.context, AppUtils.translate(((ToThePointActivity)host.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
		}
		else
		{
			
			try {
				String ungChk = AppUtils.loadSetting(host.context,"b3b3b3i34uihu");
				String v = "";
				// Only "1" clears to the empty string; an empty or any other value becomes "1".
				if (ungChk.equals("1"))
					v = "";
				else
					v = "1";

						AppUtils.saveSetting(host.context, "b3b3b3i34uihu",
								v);
						host.refresh();
					} catch (Exception ex) {
					}
		}
	}
}
