/*
 * Click handler for header font choices. When unlocked, it records the clicked view's id in the
 * host's selectedId and marks that ViewHeaderFont as selected. It then starts a new thread running
 * the host as a Runnable. When locked, it shows a translated toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewHeaderFont;

final class HeaderFontClickListener implements
		android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private HeaderFontClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	HeaderFontClickListener(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onClick(final View view) {

		if (((ToThePointActivity) host.getActivity()).unlocked == false) {
			Toast.makeText(
					host.context,
					AppUtils.translate(
							((ToThePointActivity) host.getActivity()).language,
							"please purchase to unlock"),
					Toast.LENGTH_SHORT).show();
		} else {

			// selectedId is set first because the findViewById lookup below reads it back.
			int id = view.getId();
			host.selectedId = id;
			((ViewHeaderFont) (host.getActivity()
					.findViewById(host.selectedId)))
					.select();
			new Thread(host).start();
		}
	}
}
