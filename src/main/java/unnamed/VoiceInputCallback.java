/*
 * A retry answer restarts voice input, a cancel answer does nothing, and any other text becomes a
 * task before the main screen is shown.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class VoiceInputCallback implements InputCallback
{
	private ToThePointActivity activity;

	private VoiceInputCallback(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public VoiceInputCallback(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onInput(String input) {
		try {
			if (input.contains("Retry voice input")) {
				this.activity.startVoiceInput();
			}
			else if (!input.contains("Cancel add task")) {
				// Double quotes are stripped, so "buy milk" in quotes is saved as buy milk.
				AppUtils.addTask(ToThePointActivity.getContext(this.activity), false, input.replace("\"", ""), "", "", "", "", "", this.activity.unlocked, false);
				this.activity.showScreen("main", false);
			}
		}
		catch (Exception e)
		{
		}
	}
}
