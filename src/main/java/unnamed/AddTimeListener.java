package unnamed;

/**
 * Puts the time from AddTimeDialog ("HHMM") in front of the task text, then switches on the
 * alarm whose checkbox asked for it (dialog.selectedId, 1 to 3).
 */
final class AddTimeListener implements DialogResultListener {
	private TaskOptionsDialog dialog;
	
	private AddTimeListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	AddTimeListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onResult(String hhmm) {
		try {
			String text = hhmm + " " + dialog.taskText;
			// a highlighted task keeps zorder -2, any other becomes a timed task
			int zorder = dialog.zorder == -2 ? -2 : -1;
			DatabaseHelper dbHelper = new DatabaseHelper(dialog.context);
			dbHelper.open();
			dbHelper.db.execSQL("update tbldata set taskstr=?, zorder=? where _id=?;", new Object[] { text, zorder, dialog.taskId });
			dbHelper.db.close();
			dialog.taskText = text;
			if (dialog.selectedId == 1)
				dialog.toggleAlarm1(1801, true);
			else if (dialog.selectedId == 2)
				dialog.toggleAlarm2(1802, true);
			else
				dialog.toggleAlarm3(1803, true);
		} catch (Exception e) {
		}
	}
}
