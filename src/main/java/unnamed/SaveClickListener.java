package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Saves the text of the note box (id 116) as the task's note.
 */
final class SaveClickListener implements View.OnClickListener {
	private TaskOptionsDialog dialog;
	
	private SaveClickListener(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}

	SaveClickListener(TaskOptionsDialog dialog, byte unused) {
		this(dialog);
	}
	
	@Override
	public final void onClick(View v) {
		try {
			String note = ((EditText) dialog.findViewById(116)).getText().toString();
			AppUtils.playSound(dialog.tableName, "savenote", dialog.context, dialog.deleteFlag);
			DatabaseHelper dbHelper = new DatabaseHelper(dialog.context);
			dbHelper.open();
			dbHelper.db.execSQL("update tbldata set optnote=? where _id=?;", new Object[] { note, dialog.taskId });
			dbHelper.db.close();
			// send update to calling activity
			dialog.listener.onResult("SAVENOTE");
			// dismiss dialog
			dialog.dismiss();
		} catch (Exception e) {
		}
	}
}
