/*
 * Drops the cached background bitmap, sets loadCount to 0 so the next build of the main screen is
 * a first load again, and shows that screen.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class ClearPhotoRunnable implements Runnable
{
	private ToThePointActivity activity;

	public ClearPhotoRunnable(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		this.activity.loadCount = 0;
		try
		{
			// With no cached bitmap this throws, and the catch lets the reset go on.
			this.activity.cachedBackground.recycle();
		}
		catch (Exception e)
		{
		}
		try
		{
			this.activity.cachedBackground = null;
		}
		catch (Exception e)
		{
		}
		this.activity.showScreen("main", false);
	}
}
