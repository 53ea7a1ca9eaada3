/*
 * Builds and fully sets up the main activity under Robolectric, then drains the main looper so
 * posted UI work has run. After that it walks the window's view tree depth-first and prints every
 * visible, non-empty text.
 */
package com.stanlm.todoagenda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppUtils;

/**
 * Starts the app under Robolectric and prints what the screen shows.
 * Run: mvn -q test -Dtest=Start [-Dtheme=todohawaii]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		AppUtils.theme = System.getProperty("theme", "todo");
		ToThePointActivity activity = Robolectric.buildActivity(ToThePointActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("== " + AppUtils.theme + " ==");
		print(activity.getWindow().getDecorView());
	}

	static void print(View view) {
		// Returning here skips the whole subtree, so text inside a hidden parent is never printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Newlines are flattened so each text takes exactly one output line.
			System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
