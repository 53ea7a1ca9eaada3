package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Drops the current background photo and returns to the main screen.
 */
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
		this.activity.backgroundIndex = 0;
		try
		{
			// A null bitmap throws here; the exception is ignored and the field is still cleared
			// below.
			this.activity.backgroundBitmap.recycle();
		}
		catch (Exception e)
		{
		}
		try
		{
			this.activity.backgroundBitmap = null;
		}
		catch (Exception e)
		{
		}
		this.activity.showScreen("main", false);
	}
}
