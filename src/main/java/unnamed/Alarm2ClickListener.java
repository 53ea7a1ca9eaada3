package unnamed;

import android.view.View;

/**
 * An alarm can only be switched on a task whose text starts with a four-character time. Otherwise
 * the time dialog opens, tagged as alarm 2.
 */
final class Alarm2ClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private Alarm2ClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	Alarm2ClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		// toggle alarm2 selection
		try {
			boolean hasTime = false;
			String hhmm = "";
	    	if (this.dialog.taskText.length() >= 4)
	    		hhmm = this.dialog.taskText.substring(0, 4);
	    	if (AppUtils.isTime(hhmm)) // taskText starts with a time
	    		hasTime = true;
			
			if (hasTime) {
				this.dialog.toggleAlarm2(v.getId(), false);
			} else {
				// the task needs a time before an alarm can be set
				this.dialog.showAddTimeDialog(2);
			}
		} catch (Exception e) {
		}
	}
}
