package com.stanlm.todoagenda;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;
import unnamed.DatabaseHelper;

/**
 * Preview of the crop editor: the image stretched over the view with the crop box on top. The box
 * uses the formula MainFragment cuts the background with: the corners in percent of the image,
 * moved by the push values, then trimmed on each side by pushshrink percent of the box.
 */
public class ViewCropper extends View {
    private String resName;
    private Bitmap image;
    private String x1, y1, x2, y2, pushX, pushY, pushShrink;

    public ViewCropper(int width, int height, Context context, AttributeSet attrs, int areaWidth, int areaHeight,
            String resName, String cropSetting, int appMode, Bitmap bitmap, int mode) {
        super(context, attrs);
        this.resName = resName;
        this.image = bitmap != null ? bitmap : AppUtils.loadBitmap(areaWidth, areaHeight, context, resName, appMode, true);
        refresh(context);
    }

    /** Rereads the crop values of the image row and redraws. */
    public void refresh(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.open();
        Cursor cur = helper.db.rawQuery("select x1,y1,x2,y2,pushx,pushy,pushshrink from tblimages where resname=?;", new String[] {resName});
        if (cur.moveToFirst()) {
            x1 = cur.getString(0);
            y1 = cur.getString(1);
            x2 = cur.getString(2);
            y2 = cur.getString(3);
            pushX = cur.getString(4);
            pushY = cur.getString(5);
            pushShrink = cur.getString(6);
        }
        cur.close();
        helper.closeDb();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (image != null) {
            canvas.drawBitmap(image, null, new RectF(0.0f, 0.0f, w, h), null);
        }
        // As in MainFragment, a row without crop values shows the whole image.
        if (x1 == null || y1 == null || x2 == null || y2 == null || pushX == null || pushY == null || pushShrink == null) {
            return;
        }
        float xa = w * (Float.parseFloat(x1) + Float.parseFloat(pushX)) / 100.0f;
        float ya = h * (Float.parseFloat(y1) + Float.parseFloat(pushY)) / 100.0f;
        float xb = w * (Float.parseFloat(x2) + Float.parseFloat(pushX)) / 100.0f;
        float yb = h * (Float.parseFloat(y2) + Float.parseFloat(pushY)) / 100.0f;
        float shrink = Float.parseFloat(pushShrink) / 100.0f;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.YELLOW);
        canvas.drawRect(xa + (xb - xa) * shrink, ya + (yb - ya) * shrink, xb - (xb - xa) * shrink, yb - (yb - ya) * shrink, paint);
    }
}
