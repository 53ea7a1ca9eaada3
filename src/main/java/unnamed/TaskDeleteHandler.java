/*
 * Deletes the dialog's task once a message arrives: plays a sound, removes the row by its numeric
 * id, reports TASKDELETE to the listener, then dismisses the dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class TaskDeleteHandler extends Handler {
	private TaskOptionsDialog dialog;
	
	TaskDeleteHandler(TaskOptionsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void handleMessage(Message message) {
		// play sound first
        long now = SystemClock.elapsedRealtime();
        // Tenths of a second since boot, modulo 100, give 0 to 99; values 0 to 25 pick the
        // alternate sound when deleteFlag is not "0".
        long phase = (now / 100) % 100;
        if (phase <= 25 && !this.dialog.deleteFlag.equals("0"))
        	AppUtils.playSound(this.dialog.tableName, "torpedo", this.dialog.context, "");
        else
        	AppUtils.playSound(this.dialog.tableName, "delete", this.dialog.context, this.dialog.deleteFlag);
        
        // delete task
		AppUtils.deleteTask(this.dialog.context, Integer.valueOf(this.dialog.taskId));
				
		// send update to calling activity
		this.dialog.listener.onResult("TASKDELETE");
		
		// dismiss dialog
		this.dialog.dismiss();
	}
}
