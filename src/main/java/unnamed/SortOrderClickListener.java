/*
 * Click handler that, when unlocked, flips the stored sort order between "lastmodified desc" and
 * "titlestr". It copies the new order into the activity's sortOrder field, saves it and refreshes
 * the settings screen. When locked, it shows a translated toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class SortOrderClickListener implements android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private SortOrderClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	SortOrderClickListener(SettingsFragment fragment, byte b) {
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
				String ungChk = AppUtils.loadSetting(host.context,"lwieuuuu83287");
				String v = "";
				// Only an exact "lastmodified desc" switches to "titlestr"; "titlestr" or any
				// other stored value switches back to "lastmodified desc".
				if (ungChk.equals("lastmodified desc"))
					v = "titlestr";
				else
					v = "lastmodified desc";

				((ToThePointActivity)host.getActivity()).sortOrder=v;
				
				AppUtils.saveSetting(host.context, "lwieuuuu83287",
								v);
						host.refresh();
					} catch (Exception ex) {
					}
			
		}
	}
}
