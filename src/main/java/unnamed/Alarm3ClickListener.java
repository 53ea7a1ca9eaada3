package unnamed;

import android.view.View;

/**
 * An alarm can only be switched on a task whose text starts with a four-character time. Otherwise
 * the time dialog opens, tagged as alarm 3.
 */
final class Alarm3ClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private Alarm3ClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	Alarm3ClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		// toggle alarm3 selection
		try {
			boolean hasTime = false;
			String hhmm = "";
	    	if (this.dialog.taskText.length() >= 4)
	    		hhmm = this.dialog.taskText.substring(0, 4);
	    	if (AppUtils.isTime(hhmm)) // taskText starts with a time
	    		hasTime = true;
			
	    	if (hasTime) {
				this.dialog.toggleAlarm3(v.getId(), false);
			} else {
				// the task needs a time before an alarm can be set
				this.dialog.showAddTimeDialog(3);
			}
		} catch (Exception e) {
		}
	}
}
