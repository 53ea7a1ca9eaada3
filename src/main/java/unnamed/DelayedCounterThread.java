/*
 * Sleeps about five seconds off the UI thread, then raises the activity's counter by one; an
 * interrupt only cuts the wait short.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class DelayedCounterThread extends Thread
{
	private ToThePointActivity activity;

	public DelayedCounterThread(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		try
		{
			Thread.sleep(5000L);
		}
		catch (Exception e)
		{
		}
		ToThePointActivity target = this.activity;
		ToThePointActivity.setCounter(target, ToThePointActivity.getCounter(target) + 1);
	}
}
