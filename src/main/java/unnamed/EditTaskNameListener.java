package unnamed;

/**
 * Stores the new task text from EditTaskNameDialog. A highlighted task stays highlighted; any
 * other task gets zorder -1 when the text starts with a time, else 0. An empty text changes
 * nothing.
 */
final class EditTaskNameListener implements DialogResultListener {
	private TaskOptionsDialog dialog;
	
	private EditTaskNameListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	EditTaskNameListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onResult(String text) {
		try {
			if (text.length() > 0) {
				int zorder = dialog.zorder == -2 ? -2 : (text.length() >= 4 && AppUtils.isTime(text.substring(0, 4)) ? -1 : 0);
				DatabaseHelper dbHelper = new DatabaseHelper(dialog.context);
				dbHelper.open();
				dbHelper.db.execSQL("update tbldata set taskstr=?, zorder=? where _id=?;", new Object[] { text, zorder, dialog.taskId });
				dbHelper.db.close();
				// send update to calling activity
				dialog.listener.onResult("EDITTASKNAME");
				// dismiss dialog
				dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}
}
