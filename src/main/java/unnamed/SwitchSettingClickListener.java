/*
 * Click handler that, when unlocked, switches a stored flag between "1" and "0". It copies the
 * flag into the activity's priority field, saves it and refreshes the settings screen. When
 * locked, it only shows a translated toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class SwitchSettingClickListener implements android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private SwitchSettingClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	SwitchSettingClickListener(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onClick(final View view) {
			
		if(((ToThePointActivity)host.getActivity()).unlocked == false){
			Toast.makeText(host.context, AppUtils.translate(((ToThePointActivity)host.getActivity()).language,  "please purchase to unlock") ,Toast.LENGTH_SHORT).show();
		}
		else
		{
			try {
				String ungChk = AppUtils.loadSetting(host.context,"dog73f84uihfi");

				String v = "";
				// Only "1" turns off to "0"; "0" or any other value becomes "1". A loading failure
				// is swallowed by the catch below.
				if (ungChk.equals("1"))
					v = "0";
				else
					v = "1";

						((ToThePointActivity)host.getActivity()).priority=v;
						
						AppUtils.saveSetting(host.context, "dog73f84uihfi",
								v);
						host.refresh();
					} catch (Exception ex) {
					}
		}
	}
}
