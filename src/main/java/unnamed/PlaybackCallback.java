/*
 * Any answer containing "stop" in any case stops playback; every other answer, empty text
 * included, resumes it.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class PlaybackCallback implements InputCallback
{
	private ToThePointActivity activity;

	private PlaybackCallback(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public PlaybackCallback(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onInput(String input) {
		try {
			// Null input throws here and the catch drops it, so neither call runs.
			if (input.toLowerCase().contains("stop")) {
				this.activity.stopPlayback();
			}
			else
				this.activity.resumePlayback();
		}
		catch (Exception e) {
		}
	}
}
