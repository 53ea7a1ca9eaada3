/*
 * Click handler that, when the host activity is unlocked, advances a second stored setting through
 * the cycle 1, 2, 3, 4, 0 and back to 1. It copies the new value into the activity's spareText36
 * field, saves it and refreshes the settings screen. When the activity is locked, it only shows a
 * translated toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class SecondCycleSettingClickListener implements android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private SecondCycleSettingClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	SecondCycleSettingClickListener(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onClick(final View view) {
			
		if(((ToThePointActivity)host.getActivity()).unlocked == false){
			Toast.makeText(host.context, AppUtils.translate(((ToThePointActivity)host.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
		}
		else
		{
			
			// A failure while loading aborts the step silently, leaving the setting unchanged.
			try {
				String ungChk = AppUtils.loadSetting(host.context,"catzz89r48r");
				String v = "";
				// Any stored value other than "1" to "4" restarts the cycle at "1". For example,
				// "3" becomes "4" and "0" becomes "1".
				if (ungChk.equals("1"))
					v = "2";
				else if (ungChk.equals("2"))
					v = "3";
				else if (ungChk.equals("3"))
					v = "4";
				else if (ungChk.equals("4"))
					v = "0";
				else
					v = "1";

						((ToThePointActivity)host.getActivity()).spareText36=v;
						AppUtils.saveSetting(host.context, "catzz89r48r",
								v);
						host.refresh();
					} catch (Exception ex) {
					}
		}
	}
}
