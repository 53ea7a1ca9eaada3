/*
 * Confirms a folder chosen in the activity's file chooser. The path is made relative to
 * chooserRoot and saved in a settings column picked by the chooser mode. The table listing the old
 * folder's files is emptied, and the matching next screen is shown. Each database step opens and
 * closes its own helper.
 */
package unnamed;

import android.content.DialogInterface;

import com.stanlm.todoagenda.ToThePointActivity;

public final class FolderSelectListener implements DialogInterface.OnClickListener
{
	private ToThePointActivity activity;

	private FolderSelectListener(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public FolderSelectListener(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			String path = ToThePointActivity.getFileChooser(this.activity).getSelectedPath();
			String root = this.activity.chooserRoot;

			// Example: root "/sdcard" becomes "/sdcard/", so "/sdcard/Pics" strips to "Pics" with
			// no leading slash.
			if (!root.endsWith("/")) {
				root = root + "/";
			}
			if (path.startsWith(root)) path = path.substring(root.length());
			String column = "pp139eiu83u";
			// mode 0 selects the image folder, otherwise the music folder
			if (ToThePointActivity.getChooserMode(this.activity) == 0) {
				column = "pqw389r78u";
				// Mode 0 stores a full path again, so "Pics" becomes "/sdcard/Pics"; choosing the
				// root "/sdcard" itself skipped the strip and stays as it is.
				if (!(path + "/").equals(root)) {
					path = root + path;
				}
				DatabaseHelper imagesHelper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
				imagesHelper.open();
				imagesHelper.execute("delete from tblimages;");
				imagesHelper.db.close();
			}
			else {
				DatabaseHelper musicHelper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
				musicHelper.open();
				musicHelper.execute("delete from tblmusic;");
				musicHelper.db.close();
			}
			DatabaseHelper settingsHelper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
			settingsHelper.open();
			// Doubling single quotes keeps a name such as "Bob's" inside the SQL string literal.
			settingsHelper.execute("update tblsettings set " + column + "='" + path.replace("'", "''") + "';");
			settingsHelper.db.close();
			if (ToThePointActivity.getChooserMode(this.activity) == 0) {
				// ImageActionCallback moves images into subfolders of musicPath.
				this.activity.musicPath = path;
				this.activity.showScreen("bgmenu", true);
			}
			else {
				this.activity.prepareEdit();
				// The first build again: it reads the settings and rescans the new folder.
				this.activity.loadCount = 0;
				this.activity.showScreen("main", false);
			}
		}
		catch (Exception e)
		{
		}
	}
}
