package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The advanced settings screen ("bgmenu", SettingsFragment) and its controls. */
public class AdvancedSettingsTest extends AppTest {

	/**
	 * A menu key press, an idle, and then a tap on view 200 reach the screen the tests inspect.
	 */
	void openAdvanced() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
		tapId(200);
	}

	void tapId(int id) {
		// idle runs the posted UI work, so assertions see the state after the click.
		activity.findViewById(id).performClick();
		idle();
	}

	/** Taps a control that runs the screen's worker thread, then lets its message through. */
	void tapAndWait(int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		idleWorkers();
	}

	String text(String start) {
		// When no view matches, the null cast passes and getText throws a NullPointerException
		// instead of failing an assertion.
		return ((TextView) find(screen(), start)).getText().toString();
	}

	/** Every value of the settings and the images table. */
	String stored() {
		// Every column of every row is joined with '|', so any changed value or row count changes
		// the string; a null column appends "null".
		StringBuilder all = new StringBuilder();
		// The method uses its own helper instance and closes it, leaving the activity's database
		// use untouched.
		DatabaseHelper dbh = new DatabaseHelper(activity);
		dbh.open();
		for (String table : new String[] {"tblsettings", "tblimages"}) {
			Cursor c = dbh.query("select * from " + table + ";");
			while (c.moveToNext()) {
				for (int i = 0; i < c.getColumnCount(); i++) {
					all.append(c.getString(i)).append('|');
				}
			}
			c.close();
		}
		dbh.closeDb();
		return all.toString();
	}

	@Test
	public void opensFromSettingsAndReturnsFromThePhotoFolderChoice() throws Exception {
		start("todo");
		unlock();
		openAdvanced();
		assertNotNull(find(screen(), "Manage backgrounds"));
		tap("Photo folder");
		// Accepting the folder dialog unchanged stores AppUtils.storageRoot(true) as the folder.
		dialog().findViewById(R.id.ok_btn).performClick();
		idle();
		String root = AppUtils.storageRoot(true);
		assertEquals(root, query("select pqw389r78u from tblsettings;"));
		assertEquals("Photo folder: " + root, text("Photo folder"));
		// with the storage scan on, a rescan finds a new photo in the folder
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(new File(root, "beach.png"));
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		tapId(903);
		tap("Rescan photo folder");
		idleWorkers();
		// Exactly one fromsd=1 row for the new file shows that the rescan added it once.
		assertEquals("1", query("select count(_id) from tblimages where fromsd=1 and resname like '%beach.png';"));
	}

	@Test
	public void backgroundControlsStoreTheirSettingsWhenUnlocked() throws Exception {
		start("todo");
		unlock();
		openAdvanced();
		tapId(999);
		tapId(998);
		tapId(903);
		tapId(902);
		// the four uses buttons share the row equally, each wide enough for its label
		int width = activity.findViewById(600).getWidth();
		for (int id = 601; id <= 603; id++) {
			assertEquals(width, activity.findViewById(id).getWidth());
		}
		// The shared width must exceed the drawn width of the longest label, "100".
		assertTrue(width > ((TextView) activity.findViewById(603)).getPaint().measureText("100"));
		tapId(603);
		// group_concat(distinct ...) yields one value only when every image row now has holdcount
		// 100.
		assertEquals("100", query("select group_concat(distinct holdcount) from tblimages;"));
		tapId(601);
		// The last two columns are concatenated without a separator, so the tail "1|dcim|camera|"
		// is their combined value.
		assertEquals("0|0|1|dcim|camera|", query("select xxkjw984 || '|' || nnfou842yr78 || '|' || zzsiu024u8 || aaoiuefeyf675 from tblsettings;"));
		assertEquals("5", query("select group_concat(distinct holdcount) from tblimages;"));
		tapId(902);
		// A second tap on 902 empties aaoiuefeyf675.
		assertEquals("", query("select aaoiuefeyf675 from tblsettings;"));
	}

	@Test
	public void colourLayoutAndAdvancedGroupsOpenAndTheirControlsStoreAndShow() throws Exception {
		start("todo");
		unlock();
		openAdvanced();
		// The colour group starts collapsed; tapAndWait(207) expands it, and the later tap
		// collapses it again.
		assertNull(find(screen(), "Header colour"));
		tapAndWait(207);
		tap("Header colour: clear");
		assertEquals("black", query("select mk3458kjhhghgj from tblsettings;"));
		tapId(6450);
		assertEquals("0", query("select a38r9ucn2yr from tblsettings;"));
		tapAndWait(208);
		tapId(502);
		assertEquals("2", query("select ee874ry8473yt from tblsettings;"));
		tap("Margins: none");
		assertEquals("Margins: large", text("Margins"));
		assertEquals(AppUtils.LAYOUT_LARGE_MARGIN, activity.layoutMode);
		tapAndWait(513);
		// Each row's text must change after one tap, which shows that a tap moves every row to a
		// different value.
		String[] rows = {"Header style", "Small text size", "Icon size", "Option 36", "Sound variant", "Font", "Memo order", "Priority",
				"Option 31", "Dialog mode", "Option 37", "Option 32"};
		for (String row : rows) {
			String before = text(row + ":");
			tap(row + ":");
			assertNotEquals(before, text(row + ":"));
		}
		// By the end of the loop, the single "Memo order" tap has stored "lastmodified desc".
		assertEquals("lastmodified desc", query("select lwieuuuu83287 from tblsettings;"));
		tapAndWait(207);
		assertNull(find(screen(), "Header colour"));
		// Starting again and seeing LAYOUT_LARGE_MARGIN shows that the margin choice survives a
		// restart.
		start("todo");
		assertEquals(AppUtils.LAYOUT_LARGE_MARGIN, activity.layoutMode);
	}

	/** The typeface of a task row, and of the note in that task's dialog. */
	String taskFonts() {
		// The row is looked up inside view 5 by its label; its click opens the task dialog, whose
		// view 116 holds the note.
		TextView row = (TextView) find(activity.findViewById(5), "0930 Coffee");
		row.performClick();
		idle();
		Typeface note = ((TextView) dialog().findViewById(116)).getTypeface();
		// The dialog is dismissed so the next openAdvanced starts with no dialog showing.
		dialog().dismiss();
		return row.getTypeface() + " " + note;
	}

	@Test
	public void fontRowSwitchesTheTaskRowsAndTheTaskDialogToSerifAndBack() throws Exception {
		start("todo");
		unlock();
		// The first pass switches to serif and the second switches back; both compare the row's
		// and the note's typefaces.
		for (Typeface font : new Typeface[] {Typeface.SERIF, Typeface.DEFAULT}) {
			openAdvanced();
			tapAndWait(513);
			tap("Font:");
			// Going back rebuilds the task rows, so they pick up the new font.
			back();
			assertEquals(font + " " + font, taskFonts());
		}
	}

	@Test
	public void backgroundBatchesAndHeaderFontRunThroughTheWorker() throws Exception {
		start("todo");
		unlock();
		openAdvanced();
		tapAndWait(200);
		assertNotNull(find(dialog().getWindow().getDecorView(), "1: "));
		tapAndWait(201);
		assertNotNull(find(dialog().getWindow().getDecorView(), "100%"));
		tapAndWait(202);
		tapInDialog("Header style 2");
		assertEquals("2", query("select aeyaeayetaye778 from tblsettings;"));
		AppUtils.execSql("update tblimages set active=0 where _id=1;", activity);
		tapAndWait(203);
		tapInDialog("Yes");
		tapAndWait(205);
		tapInDialog("todo3");
		assertEquals("todo3", ((TextView) activity.findViewById(205)).getText().toString());
		tapAndWait(206);
		// Cancelling 206's dialog keeps the label that was chosen through 205.
		dialog().cancel();
		idle();
		assertEquals("todo3", ((TextView) activity.findViewById(206)).getText().toString());
	}

	@Test
	public void reminderTimesAreStoredAndWarnWhenOutOfOrder() throws Exception {
		start("todo");
		unlock();
		openAdvanced();
		tapId(45022);
		tapInDialog("30 before");
		assertEquals("30", query("select qkqkqkqjj384734 from tblsettings;"));
		assertEquals("30\nbefore", ((TextView) activity.findViewById(45022)).getText().toString());
		// String.valueOf turns a missing toast into "null", so the check also passes when no toast
		// was shown.
		assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("shortest to longest"));
		tapId(45021);
		// Setting 120 on 45021 while 45022 holds 30 puts the longer time first, which triggers the
		// warning.
		tapInDialog("120 before");
		assertEquals("120", activity.reminderTime1);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("shortest to longest"));
	}

	@Test
	public void passcodeIsSetAndCleared() throws Exception {
		start("todo");
		unlock();
		openAdvanced();
		tapAndWait(513);
		// Confirming with an empty field stores an empty passcode, and the row keeps reading "No
		// passcode".
		tap("No passcode");
		tapInDialog("OK");
		assertEquals("", query("select m9m9jrhu3iyr847 from tblsettings;"));
		tap("No passcode");
		((EditText) firstOf(dialog().getWindow().getDecorView(), EditText.class)).setText("Abc");
		tapInDialog("OK");
		assertEquals("Abc", query("select m9m9jrhu3iyr847 from tblsettings;"));
		// This tap clears the passcode at once, with no dialog to confirm.
		tap("Passcode is set");
		assertEquals("", query("select m9m9jrhu3iyr847 from tblsettings;"));
		assertNotNull(find(screen(), "No passcode"));
	}

	/**
	 * Searches depth-first in pre-order and returns the first view of the type, or null.
	 */
	static View firstOf(View v, Class<?> type) {
		if (type.isInstance(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = firstOf(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void marketLinksOpenTheWallpaperAppsEvenWhileLocked() {
		// There is no unlock here, so the links must work while locked.
		start("todo");
		openAdvanced();
		List<String> links = new ArrayList<String>();
		for (int id = 8001; id <= 8006; id++) {
			tapId(id);
			// Each call consumes the next started intent, so the list follows ids 8001 to 8006 in
			// order.
			links.add(shadowOf(activity).getNextStartedActivity().getDataString());
		}
		assertEquals("[market://details?id=com.srsdev.wallpapers, market://details?id=com.nasthon.wpcasa, market://details?id=net.zedge.android, "
				+ "market://details?id=com.hostj2me.stumblr.mobile, market://details?id=wallpapers.santabanta.com, market://details?id=com.citc.wallbase]", links.toString());
	}

	@Test
	public void whileLockedEveryControlAsksForThePurchaseAndChangesNothing() throws Exception {
		start("todo");
		openAdvanced();
		String before = stored();
		int[] ids = {200, 201, 202, 203, 999, 998, 903, 902, 901, 904, 905, 600, 601, 602, 603, 205, 206, 207, 208, 513, 45021, 45022, 45023};
		for (int id : ids) {
			// Resetting ensures each id is judged by its own toast, not by an earlier one.
			ShadowToast.reset();
			tapAndWait(id);
			assertTrue(id + ": " + ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("please purchase to unlock"));
		}
		assertEquals(before, stored());
		// Nothing expanded and no dialog shown, on top of unchanged tables.
		assertNull(find(screen(), "Header colour"));
		assertNull(dialog());
	}
}
