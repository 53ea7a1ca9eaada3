/*
 * Reports a failed photo fetch: sets apodFailed, closes the progress dialog if it is showing, and
 * shows a toast; as it touches UI objects, it must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

public final class PhotoUnavailableRunnable implements Runnable
{
	private ToThePointActivity activity;

	public PhotoUnavailableRunnable(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		this.activity.apodFailed = true;
		if (ToThePointActivity.getProgressDialog(this.activity).isShowing())
			ToThePointActivity.getProgressDialog(this.activity).dismiss();
		Toast.makeText(ToThePointActivity.getContext(this.activity), "Could not get today's photo (it might be a video or flash instead)", Toast.LENGTH_SHORT).show();
	}
}
