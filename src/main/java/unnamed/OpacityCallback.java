/*
 * Saves a typed opacity to every tblimages row, turns the background on, stores the number on the
 * activity and rebuilds the main screen.
 */
package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

public final class OpacityCallback implements InputCallback
{
	private ToThePointActivity activity;

	private OpacityCallback(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public OpacityCallback(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onInput(String input) {
		// Example: "75%" becomes "75"; the percent sign is optional.
		String tmpstr = input.replace("%", "");
		try {
			DatabaseHelper helper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
			helper.open();
			helper.execute("update tblimages set opacity='" + tmpstr + "';");
			helper.db.close();
			this.activity.backgroundEnabled = true;
			// Text that parseInt rejects, such as "abc", throws here after the write, and the
			// catch shows it in a toast.
			this.activity.opacity = Integer.parseInt(tmpstr);
			this.activity.prepareEdit();
			this.activity.showScreen("main", false);
		}
		catch (Exception e) {
			Toast.makeText(ToThePointActivity.getContext(this.activity), "err000: " + e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
