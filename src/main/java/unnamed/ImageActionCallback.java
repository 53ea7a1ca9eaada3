package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

import java.io.File;

/**
 * Handles the choice for the current background image: delete the file, keep it but stop loading
 * it, or move it into a subfolder of musicPath (the photo folder).
 */
public final class ImageActionCallback implements InputCallback
{
	private ToThePointActivity activity;

	private ImageActionCallback(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	public ImageActionCallback(ToThePointActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onInput(String input) {
		try {
			// "delete file" must match the whole answer, in any case. The keep option only needs
			// to be contained in it.
			if (input.toLowerCase().equals("delete file")) {
				File imageFile = new File(this.activity.resName);
				if (imageFile.delete()) {
					Toast.makeText(ToThePointActivity.getContext(this.activity), "Image file deleted", Toast.LENGTH_SHORT).show();
					DatabaseHelper helper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
					helper.open();
					// The database row is removed only after the file delete has succeeded.
					helper.execute("delete from tblimages where resname='" + this.activity.resName.replace("'", "''") + "';");
					helper.db.close();
					this.activity.backgroundEnabled = false;
					try {
						this.activity.cachedBackground.recycle();
					}
					catch (Exception e) {
					}
					try {
						this.activity.cachedBackground = null;
					}
					catch (Exception e) {
					}
				}
				else {
					Toast.makeText(ToThePointActivity.getContext(this.activity), "could not delete image", Toast.LENGTH_SHORT).show();
				}
			}
			else {
				if (input.toLowerCase().contains("keep, but don't load again")) {
					AppUtils.execSql("update tblimages set usecount=usecount+1000,holditr=0 where resname='" + this.activity.resName.replace("'", "''") + "';", ToThePointActivity.getContext(this.activity));
				}
				else {
					// the input names the target folder after a "/" and ends with one extra character
					String str = input.substring(1 + input.indexOf("/"));
					// Example: "x/holiday)" yields "holiday", so the target folder is
					// musicPath + "/holiday".
					str = str.substring(0, str.length() - 1);
					str = this.activity.musicPath + "/" + str;
					if (new File(str).exists())
					{
						String tmpstr = this.activity.resName;
						tmpstr = tmpstr.substring(1 + tmpstr.lastIndexOf("/"));
						String tmpext = tmpstr.substring(1 + tmpstr.lastIndexOf("."));
						tmpstr = tmpstr.replace("." + tmpext, "");
						// Keeps the base name and extension and appends a timestamp with "." and
						// ":" turned into "_". For example, "beach.jpg" becomes
						// "beach_<timestamp>.jpg".
						str = str + "/" + tmpstr + "_" + AppUtils.formatDate(0, true).replace(".", "_").replace(":", "_") + "." + tmpext;
						File targetFile = new File(str);
						if (targetFile.exists())
						{
							// An existing file with the same name is removed before copying.
							targetFile.delete();
						}
						File sourceFile = new File(this.activity.resName);
						if (sourceFile.exists())
						{
							if (!AppUtils.copyFile(this.activity.resName, str)) 
							{
								Toast.makeText(ToThePointActivity.getContext(this.activity), "could not move file for some reason (a)", Toast.LENGTH_SHORT).show();
							}
							else
							{
								// Copy, then delete. If the delete fails, the image exists in both
								// places, but the row and resName still move to the copy.
								if (!sourceFile.delete())
								{
									Toast.makeText(ToThePointActivity.getContext(this.activity), "could not delete original file after copying", Toast.LENGTH_SHORT).show();
								}
								AppUtils.execSql("update tblimages set resname='" + str.replace("'", "''") + "' where resname='" + this.activity.resName.replace("'", "''") + "';", ToThePointActivity.getContext(this.activity));
								this.activity.resName = str;
							}
						}
						else
						{
							Toast.makeText(ToThePointActivity.getContext(this.activity), "could not move file for some reason (b)", Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(ToThePointActivity.getContext(this.activity), "could not move file for some reason (c)", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Every branch, including those that only show an error toast, ends by returning to
			// the main screen. An exception skips this.
			this.activity.prepareEdit();
			this.activity.showScreen("main", false);
		}
		catch (Exception e) {
		}
	}
}
