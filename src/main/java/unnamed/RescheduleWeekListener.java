package unnamed;

import android.view.View;

/**
 * Moves the task one week forward, counting from today if its date has passed. The row is added
 * again under the new date and then deleted, not updated.
 */
final class RescheduleWeekListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private RescheduleWeekListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	RescheduleWeekListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		// reschedule task by one week
		try {
			AppUtils.playSound(dialog.tableName, "buttonsmall", dialog.context, "");
			dialog.selectedId = v.getId();
			String c = dialog.getRescheduledDate("Week", dialog.date);
			boolean highlight = false;
			// The new row keeps the highlight only through zorder -2. Text, note, enabled state
			// and the current alarm flags are copied across.
			if (dialog.zorder == -2)
				highlight = true;
			AppUtils.addTask(dialog.context, highlight, dialog.taskText, c, dialog.noteText, dialog.alarm1, dialog.alarm2, dialog.alarm3, dialog.enabled, false);
			// then delete the item, so a failed add keeps it
			DatabaseHelper dbHelper = new DatabaseHelper(dialog.context);
			dbHelper.open();
			dbHelper.execute("delete from tbldata where _id=" + dialog.taskId + ";");
			dbHelper.db.close();
			// send update to calling activity
			dialog.listener.onResult("AUTOTASKRESCHEDULE");
			// dismiss dialog
			dialog.dismiss();
		} catch (Exception e) {
		}
	}
}
