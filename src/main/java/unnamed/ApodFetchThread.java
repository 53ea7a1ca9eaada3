/*
 * Runs the activity's fetch step off the UI thread, reaching the activity through the callback
 * that created this thread.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

final class ApodFetchThread extends Thread
{
	private ApodFetchCallback callback;

	ApodFetchThread(ApodFetchCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void run() {
		ToThePointActivity.fetchApod(this.callback.activity);
	}
}
