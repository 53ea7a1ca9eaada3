/*
 * Accepts the activity but keeps no reference to it, and handles every message by doing nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.stanlm.todoagenda.ToThePointActivity;

public final class ActivityHandler extends Handler
{
	public ActivityHandler(ToThePointActivity callbackObject)
	{
	}

	@Override
	public final void handleMessage(Message msg)
	{
	}
}
