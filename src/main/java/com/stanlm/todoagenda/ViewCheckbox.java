/*
 * Draws a square outline of side size, centred in the view, and an inset filled square while state
 * is 1. setState only stores the value and invalidates, so the picture changes on the next onDraw.
 * The single Paint is reused, so each draw sets its style and colour again.
 */
package com.stanlm.todoagenda;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppUtils;

/**
 * A square check box drawn in code: a white frame of the given size, filled with the theme colour
 * while the state is 1.
 */
public class ViewCheckbox extends View {
	private int size;
	private int state;
	private int color;
	private final Paint paint = new Paint();

	public ViewCheckbox(Context context, AttributeSet attrs, int size, int state, String color) {
		super(context, attrs);
		this.size = size;
		this.state = state;
		this.color = AppUtils.colorOf(color);
	}

	public void setState(int state) {
		this.state = state;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Centring offset, e.g. width 100 and size 40 give left 30.
		int left = (getWidth() - size) / 2;
		int top = (getHeight() - size) / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.WHITE);
		canvas.drawRect(left, top, left + size, top + size, paint);
		if (state == 1) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(color != 0 ? color : Color.WHITE);
			// Inset of size/5 on every side, e.g. size 40 gives an 8 px gap and a 24 px fill.
			canvas.drawRect(left + size / 5, top + size / 5, left + size - size / 5, top + size - size / 5, paint);
		}
	}
}
