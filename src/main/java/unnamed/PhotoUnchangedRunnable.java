/*
 * Closes the progress dialog if it is still showing and shows a toast that the photo has not
 * changed; it touches UI objects, so it must run on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

public final class PhotoUnchangedRunnable implements Runnable
{
	private ToThePointActivity activity;

	public PhotoUnchangedRunnable(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (ToThePointActivity.getProgressDialog(this.activity).isShowing())
			ToThePointActivity.getProgressDialog(this.activity).dismiss();
		Toast.makeText(ToThePointActivity.getContext(this.activity), "Hmm, photo didn't change yet", Toast.LENGTH_SHORT).show();
	}
}
