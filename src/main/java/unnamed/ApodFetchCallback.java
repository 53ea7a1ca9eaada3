/*
 * Reacts to a yes/no answer: when the answer contains "yes" in any case, it shows a cancelable,
 * indeterminate progress dialog and starts a thread that runs the fetch.
 */
package unnamed;

import android.app.ProgressDialog;

import com.stanlm.todoagenda.ToThePointActivity;

public final class ApodFetchCallback implements InputCallback
{
	final ToThePointActivity activity;

	private ApodFetchCallback(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public ApodFetchCallback(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onInput(String input) {
		try {
			if (input.toLowerCase().contains("yes")) {
				// The dialog is stored on the activity before the thread starts, so the runnables
				// that later dismiss it can find it.
				ToThePointActivity.setProgressDialog(this.activity, ProgressDialog.show(ToThePointActivity.getContext(this.activity), "Fetching NASA APOD..", "..", true, true));
				ApodFetchThread fetchThread = new ApodFetchThread(this);
				fetchThread.start();
			}
		}
		catch (Exception e) {
		}
	}
}
