/*
 * Closes the progress dialog if it is still showing and reports in a toast that the server could
 * not be reached; it touches UI objects, so it must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

public final class NoConnectionRunnable implements Runnable
{
	private ToThePointActivity activity;

	public NoConnectionRunnable(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (ToThePointActivity.getProgressDialog(this.activity).isShowing())
			ToThePointActivity.getProgressDialog(this.activity).dismiss();
		Toast.makeText(ToThePointActivity.getContext(this.activity), "Could not reach google (internet?)", Toast.LENGTH_SHORT).show();
	}
}
