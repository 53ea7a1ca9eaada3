/*
 * On an answer containing "yes", deletes the current music file from the folder saved in settings.
 * Only when the delete succeeds does it remove the file's tblmusic row and rebuild the main
 * screen; otherwise it shows a toast.
 */
package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

import java.io.File;

public final class MusicDeleteCallback implements InputCallback
{
	private ToThePointActivity activity;

	private MusicDeleteCallback(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public MusicDeleteCallback(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onInput(String input) {
		try {
			String fileName = AppUtils.getCurrentMusicFile(ToThePointActivity.getContext(this.activity));
			if (input.toLowerCase().contains("yes")) {
				String folder = AppUtils.queryString("select pp139eiu83u from tblsettings;", ToThePointActivity.getContext(this.activity));
				// Folder and file join under the storage root: folder "Music" and file "a.mp3"
				// give <root>/Music/a.mp3.
				File musicFile = new File(AppUtils.storageRoot(true), folder + "/" + fileName);
				if (musicFile.delete()) {
					Toast.makeText(ToThePointActivity.getContext(this.activity), "File deleted from SD Card", Toast.LENGTH_SHORT).show();
					DatabaseHelper helper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
					helper.open();
					// Doubled single quotes keep a name such as "it's.mp3" inside the SQL literal.
					helper.execute("delete from tblmusic where filestr='" + fileName.replace("'", "''") + "';");
					helper.db.close();
					this.activity.prepareEdit();
					this.activity.showScreen("main", false);
				}
				else {
					Toast.makeText(ToThePointActivity.getContext(this.activity), "could not delete file", Toast.LENGTH_SHORT).show();
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
