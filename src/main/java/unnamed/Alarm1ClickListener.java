package unnamed;

import android.view.View;

/**
 * An alarm can only be switched on a task whose text starts with a four-character time. Otherwise
 * the time dialog opens, tagged as alarm 1.
 */
final class Alarm1ClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	/**
	 * Only the constructor with the byte parameter can be reached from outside this class.
	 */
	private Alarm1ClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	Alarm1ClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		// toggle alarm1 selection
		try {
			boolean hasTime = false;
			String hhmm = "";
	    	if (this.dialog.taskText.length() >= 4)
	    		hhmm = this.dialog.taskText.substring(0, 4);
	    	if (AppUtils.isTime(hhmm)) // taskText starts with a time
	    		hasTime = true;
			
			if (hasTime) {
				this.dialog.toggleAlarm1(v.getId(), false);
			} else {
				// the task needs a time before an alarm can be set
				this.dialog.showAddTimeDialog(1);
			}
		} catch (Exception e) {
		}
	}
}
