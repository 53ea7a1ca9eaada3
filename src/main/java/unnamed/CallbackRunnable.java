/*
 * Wraps the activity's pending-action step in a Runnable, so it can be handed to anything that
 * takes one.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class CallbackRunnable implements Runnable
{
	private ToThePointActivity activity;

	public CallbackRunnable(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		ToThePointActivity.runPendingAction(activity);
	}
}
