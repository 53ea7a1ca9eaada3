/*
 * Input callback for reminder times. It strips a " before" suffix from the entered text, formats
 * it, and shows it on the button whose id is in the host's selectedId. It then saves the time to
 * one of three reminder slots chosen by that id. After refreshing, it checks that the three times
 * rise strictly and shows a long warning toast twice if they do not.
 */
package unnamed;

import android.text.Html;
import android.widget.Button;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class TimeSettingCallback implements InputCallback {

	private SettingsFragment host;
	
	private TimeSettingCallback(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	TimeSettingCallback(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onInput(final String input) {

		try {

			String val = AppUtils.formatReminderTime(input.replace(" before", ""));

			((Button) (host.getActivity().findViewById(host.selectedId)))
					.setText(Html.fromHtml("<small>"
							+ AppUtils.formatReminderTime(val) + "<br>before</small>"));

			// Button ids 45021, 45022 and 45023 map to slots 1, 2 and 3. Any other id updates the
			// button text but saves nothing.
			int rem = host.selectedId - 45020;

			if (rem == 1) {
				AppUtils.saveSetting(host.context, "rtrtrtrt6746", val);
				((ToThePointActivity)host.getActivity()).reminderTime1=val;
			} else if (rem == 2) {
				AppUtils.saveSetting(host.context, "qkqkqkqjj384734", val);
				((ToThePointActivity)host.getActivity()).reminderTime2=val;
			} else if (rem == 3) {
				AppUtils.saveSetting(host.context, "acbabcbacbabcab7", val);
				((ToThePointActivity)host.getActivity()).reminderTime3=val;
			}

			host.refresh();

			boolean err = false;

			// All three times are parsed as integers, so a non-numeric time throws and the order
			// check is skipped silently.
			int t1 = Integer.parseInt(((ToThePointActivity)host.getActivity()).reminderTime1);
			int t2 = Integer.parseInt(((ToThePointActivity)host.getActivity()).reminderTime2);
			int t3 = Integer.parseInt(((ToThePointActivity)host.getActivity()).reminderTime3);

			// Equal neighbours also count as out of order: 5, 15, 45 passes, while 5, 5, 45 or 15,
			// 5, 45 warns.
			if (t1 >= t2)
				err = true;
			if (t2 >= t3)
				err = true;

			if (err == true) {
				Toast.makeText(
						host.context,
						"\n\nplease choose times from shortest to longest (e.g. 5->15->45)\n(if out of order, notifications might not occur)\n\n",
						Toast.LENGTH_LONG).show();
				// The same warning is queued a second time, right after the first.
				Toast.makeText(
						host.context,
						"\n\nplease choose times from shortest to longest (e.g. 5->15->45)\n(if out of order, notifications might not occur)\n\n",
						Toast.LENGTH_LONG).show();
			}

		} catch (Exception ex) {
		}
	}
}
