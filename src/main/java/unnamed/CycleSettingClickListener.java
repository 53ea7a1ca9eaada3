/*
 * Click handler that, when the host activity is unlocked, advances a stored setting through the
 * cycle 1, 2, 3, 4, 0 and back to 1. It copies the new value into the activity's iconSize field,
 * saves it and refreshes the settings screen. When the activity is locked, it only shows a
 * translated toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class CycleSettingClickListener implements android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private CycleSettingClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	CycleSettingClickListener(SettingsFragment fragment, byte b) {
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
				String ungChk = AppUtils.loadSetting(host.context,"catt47r8y34r");
				String v = "";
				// Any stored value other than "1" to "4", such as "0", restarts the cycle at "1".
				// For example, "4" becomes "0" and "0" becomes "1".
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

						((ToThePointActivity)host.getActivity()).iconSize=v;
						AppUtils.saveSetting(host.context, "catt47r8y34r",
								v);
						host.refresh();
					} catch (Exception ex) {
					}
		}
	}
}
