package unnamed;

import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

import java.io.File;

/**
 * Handles the choice for the current background image: delete the file, keep it but stop loading
 * it, or move it into a subfolder of imageBaseFolder.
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
	public final void handleInput(String input) {
		try {
			// "delete file" must match the whole answer, in any case. The keep option only needs
			// to be contained in it.
			if (input.toLowerCase().equals("delete file")) {
				File imageFile = new File(this.activity.currentImagePath);
				if (imageFile.delete()) {
					Toast.makeText(ToThePointActivity.getContext(this.activity), "Image file deleted", 0).show();
					DatabaseHelper helper = new DatabaseHelper(ToThePointActivity.getContext(this.activity));
					helper.open();
					// The database row is removed only after the file delete has succeeded.
					helper.execute("delete from tblimages where resname='" + this.activity.currentImagePath.replace("'", "''") + "';");
					helper.db.close();
					this.activity.backgroundEnabled = false;
					try {
						this.activity.backgroundBitmap.recycle();
					}
					catch (Exception e) {
					}
					try {
						this.activity.backgroundBitmap = null;
					}
					catch (Exception e) {
					}
				}
				else {
					Toast.makeText(ToThePointActivity.getContext(this.activity), "could not delete image", 0).show();
				}
			}
			else {
				if (input.toLowerCase().contains("keep, but don't load again")) {
					AppUtils.executeSql("update tblimages set usecount=usecount+1000,holditr=0 where resname='" + this.activity.currentImagePath.replace("'", "''") + "';", ToThePointActivity.getContext(this.activity));
				}
				else {
					// the input names the target folder after a "/" and ends with one extra character
					String str = input.substring(1 + input.indexOf("/"));
					// Example: "x/holiday)" yields "holiday", so the target folder is
					// imageBaseFolder + "/holiday".
					str = str.substring(0, str.length() - 1);
					str = this.activity.imageBaseFolder + "/" + str;
					if (new File(str).exists())
					{
						String tmpstr = this.activity.currentImagePath;
						tmpstr = tmpstr.substring(1 + tmpstr.lastIndexOf("/"));
						String tmpext = tmpstr.substring(1 + tmpstr.lastIndexOf("."));
						tmpstr = tmpstr.replace("." + tmpext, "");
						// Keeps the base name and extension and appends a timestamp with "." and
						// ":" turned into "_". For example, "beach.jpg" becomes
						// "beach_<timestamp>.jpg".
						str = str + "/" + tmpstr + "_" + AppUtils.formatTimestamp(0, true).replace(".", "_").replace(":", "_") + "." + tmpext;
						File targetFile = new File(str);
						if (targetFile.exists())
						{
							// An existing file with the same name is removed before copying.
							targetFile.delete();
						}
						File sourceFile = new File(this.activity.currentImagePath);
						if (sourceFile.exists())
						{
							if (!AppUtils.copyFile(this.activity.currentImagePath, str)) 
							{
								Toast.makeText(ToThePointActivity.getContext(this.activity), "could not move file for some reason (a)", 0).show();
							}
							else
							{
								// Copy, then delete. If the delete fails, the image exists in both
								// places, but the row and currentImagePath still move to the copy.
								if (!sourceFile.delete())
								{
									Toast.makeText(ToThePointActivity.getContext(this.activity), "could not delete original file after copying", 0).show();
								}
								AppUtils.executeSql("update tblimages set resname='" + str.replace("'", "''") + "' where resname='" + this.activity.currentImagePath.replace("'", "''") + "';", ToThePointActivity.getContext(this.activity));
								this.activity.currentImagePath = str;
							}
						}
						else
						{
							Toast.makeText(ToThePointActivity.getContext(this.activity), "could not move file for some reason (b)", 0).show();
						}
					}
					else
					{
						Toast.makeText(ToThePointActivity.getContext(this.activity), "could not move file for some reason (c)", 0).show();
					}
				}
			}
			// Every branch, including those that only show an error toast, ends by returning to
			// the main screen. An exception skips this.
			this.activity.resetView();
			this.activity.showScreen("main", false);
		}
		catch (Exception e) {
		}
	}
}
