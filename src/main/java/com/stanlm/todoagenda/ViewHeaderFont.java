package com.stanlm.todoagenda;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A sample of a header style on the settings screen. It shows the style name; select() marks it
 * while the font settings open, and applyStyle() shows a style again.
 */
public class ViewHeaderFont extends TextView {

	public ViewHeaderFont(Context context) {
		super(context);
		setPadding(15, 10, 15, 10);
	}

	public void select() {
		setBackgroundColor(Color.YELLOW);
		setTextColor(Color.BLACK);
	}

	public void applyStyle(String styleName, boolean fallback) {
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText(fallback ? styleName + " (default)" : styleName);
	}
}
