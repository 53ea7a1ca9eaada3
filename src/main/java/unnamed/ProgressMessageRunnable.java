/*
 * Copies progressMessage into the progress dialog; GoogleServicesWaitThread sets the field first,
 * then posts this to the UI thread.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class ProgressMessageRunnable implements Runnable
{
	private ToThePointActivity activity;

	public ProgressMessageRunnable(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ToThePointActivity.getProgressDialog(this.activity).setMessage(this.activity.progressMessage);
	}
}
