/*
 * Works off the UI thread and only when a background is cached; the busy flag on the activity is
 * raised before drawing and lowered after setBitmap returns.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Draws cachedBackground onto a square canvas and sets the result as the system wallpaper.
 */
public final class WallpaperThread extends Thread
{
	private ToThePointActivity activity;

	public WallpaperThread(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			if (this.activity.cachedBackground != null) {
				ToThePointActivity.setWallpaperBusy(this.activity, true);
				// square bitmap with the image centred horizontally
				Bitmap bitmap = Bitmap.createBitmap(ToThePointActivity.getDisplayHeight(this.activity), ToThePointActivity.getDisplayHeight(this.activity), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				// The source is the bitmap's top-left display-sized area.
				Rect sourceRect = new Rect(0, 0, ToThePointActivity.getDisplayWidth(this.activity), ToThePointActivity.getDisplayHeight(this.activity));
				// Example: width 720 and height 1280 give a 1280×1280 bitmap and a target from
				// x=280 to x=1000, leaving transparent 280-pixel bands. In landscape, width 1280
				// and height 720 give x from -280 to 1000, cutting 280 pixels off each side.
				RectF targetRect = new RectF((ToThePointActivity.getDisplayHeight(this.activity) - ToThePointActivity.getDisplayWidth(this.activity)) / 2, 0.0F, ToThePointActivity.getDisplayWidth(this.activity) + (ToThePointActivity.getDisplayHeight(this.activity) - ToThePointActivity.getDisplayWidth(this.activity)) / 2, ToThePointActivity.getDisplayHeight(this.activity));
				canvas.drawBitmap(this.activity.cachedBackground, sourceRect, targetRect, new Paint());
				WallpaperManager wallpaperManager = WallpaperManager.getInstance(ToThePointActivity.getContext(this.activity));
				wallpaperManager.setBitmap(bitmap);
				ToThePointActivity.setWallpaperBusy(this.activity, false);
			}
			return;
		}
		catch (Exception e)
		{
		}
	}
}
