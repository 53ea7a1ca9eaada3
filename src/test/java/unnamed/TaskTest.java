/*
 * Robolectric tests for the task screen: adding tasks today or later, the task options dialog, the
 * long-press menu, rescheduling, highlighting, alarms, renaming and the header that cycles modes.
 * Each test starts a variant, taps text or ids, then checks the tbldata row through row or col and
 * the visible text of the left column (id 5) and right column (id 6). The static helpers are
 * shared, as SoundTest calls type and withListener. day and label compute dates from
 * LocalDate.now(), so expected due dates and headings follow the day the tests run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class TaskTest extends AppTest {

	static String day(int plus) {
		// ISO yyyy-MM-dd form, which is how duedate appears in the strings row and col return.
		return LocalDate.now().plusDays(plus).toString();
	}

	/** The heading text of a date, as the right column and the due date dialog show it. */
	static String label(int plus) {
		// Fixed to Locale.US with the full month name, the day without a leading zero and a
		// four-digit year; headings in another locale would not match.
		return LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US));
	}

	static void type(String text) {
		((EditText) first(dialog().getWindow().getDecorView(), EditText.class)).setText(text);
	}

	/**
	 * Depth-first, root first: the first view that is an instance of type, subclasses included, or
	 * null.
	 */
	static View first(View root, Class<?> type) {
		if (type.isInstance(root)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = first(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The view whose click listener is of that class (controls that show no text). */
	static View withListener(View root, Class<?> type) {
		// Reads the listener Robolectric recorded on the view; isInstance is false for null, so
		// views without a listener are passed over.
		if (type.isInstance(shadowOf(root).getOnClickListener())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withListener(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	String left() {
		// No-break spaces in the left column become plain spaces so the tests can match ordinary
		// text such as "3  GET 2 MILK".
		return String.join("|", texts(activity.findViewById(5))).replace('\u00a0', ' ');
	}

	String right() {
		return String.join("|", texts(activity.findViewById(6)));
	}

	String row(String text) {
		// Packs duedate, zorder, optnote and the three alarm columns into one string, so a new
		// today task gives today's date followed by "/0//", and an absent row reads "" as the
		// delete tests expect. In these tests a task whose text starts with a four-digit time has
		// zorder -1, a plain one 0 and a highlighted one -2.
		return query("select duedate||'/'||zorder||'/'||optnote||'/'||alarm1||alarm2||alarm3 from tbldata where taskstr='" + text + "'");
	}

	/** Taps the task row and then the control with that text in the task options dialog. */
	void option(String task, String control) {
		tap(task);
		tapInDialog(control);
	}

	@Test
	public void addTodayAddsATaskDueTodayToTheLeftColumn() {
		start("todo");
		tap("Add Today");
		type("Buy bread");
		tapInDialog("OK");
		// A new today task gets zorder 0, no note and empty alarm columns.
		assertEquals(day(0) + "/0//", row("Buy bread"));
		assertTrue(left(), left().contains("Buy bread"));
	}

	@Test
	public void addLaterPutsTheTaskUnderItsDateHeading() {
		start("todo");
		tap("Add Later");
		// days that already have tasks are marked
		assertEquals(Color.YELLOW, ((TextView) find(dialog().getWindow().getDecorView(), label(2))).getCurrentTextColor());
		// -1 is the int value of Color.WHITE, so day +4, which holds no task, is left unmarked
		// while label(2) is yellow.
		assertEquals(-1, ((TextView) find(dialog().getWindow().getDecorView(), label(4))).getCurrentTextColor());
		tapInDialog(label(4));
		type("Dentist");
		tapInDialog("OK");
		assertEquals(day(4) + "/0//", row("Dentist"));
		String right = right();
		// The task must come after its date heading in the right column's text order and be absent
		// from the left column.
		assertTrue(right, right.indexOf("Dentist") > right.indexOf(label(4)));
		assertTrue(left(), !left().contains("Dentist"));
	}

	@Test
	public void tapATaskOpensItsOptionsAndSaveNoteStoresTheNote() {
		start("todo");
		tap("0930 Coffee");
		((EditText) dialog().findViewById(116)).setText("two sugars");
		tapInDialog("Save Note");
		assertEquals(day(0) + "/-1/two sugars/", row("0930 Coffee"));
		assertTrue(left(), left().contains("two sugars"));
	}

	@Test
	public void longPressMenuOpensExportsAndDeletesThatTask() {
		start("todo");
		find(screen(), "Pay Phone Bill").performLongClick();
		idle();
		tapInDialog("Open");
		// "Open" in the long-press menu must show the same TaskOptionsDialog a tap shows.
		assertTrue(dialog() instanceof TaskOptionsDialog);
		assertNotNull(find(dialog().getWindow().getDecorView(), "Pay Phone Bill"));
		dialog().cancel();
		idle();
		find(screen(), "Pay Phone Bill").performLongClick();
		idle();
		tapInDialog("Export to email");
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Export wraps ACTION_SEND in a chooser; the text is the task, its due date and its note
		// on separate lines.
		assertEquals("Pay Phone Bill\n" + day(2) + "\nRight side is all future items", mail.getStringExtra(Intent.EXTRA_TEXT));
		find(screen(), "0930 Coffee").performLongClick();
		idle();
		tapInDialog("Delete");
		// Delete from this menu leaves the row gone by the next check, while the DELETE button in
		// deleteRemovesTheRow needs a wait.
		assertEquals("", row("0930 Coffee"));
		assertTrue(left(), !left().contains("0930 Coffee"));
	}

	@Test
	public void headerTapCyclesTasksMemosCalculatorAndIsKeptOverARestart() {
		start("todo");
		withListener(screen(), TopZoneClickListener.class).performClick();
		idle();
		// After one header tap the task column with id 5 no longer exists.
		assertNull(activity.findViewById(5));
		start("todo");
		// The restart keeps the memo mode, so "New Memo" shows without another tap.
		assertNotNull(find(screen(), "New Memo"));
		withListener(screen(), TopZoneClickListener.class).performClick();
		idle();
		// The second tap goes to the calculator, shown by "Tip Spread", and the third back to
		// tasks.
		assertNotNull(find(screen(), "Tip Spread"));
		withListener(screen(), TopZoneClickListener.class).performClick();
		idle();
		assertNotNull(find(screen(), "Add Today"));
		assertTrue(left(), left().contains("0930 Coffee"));
		// Back in task mode the setting catt47r8y34rzzz reads as empty.
		assertEquals("", AppUtils.loadSetting(activity, "catt47r8y34rzzz"));
	}

	@Test
	public void everyTaskVariantBuildsItsColumnsAndAddsThroughItsOwnButton() {
		for (String variant : new String[] {"todohawaii", "todonasa", "todostartrek", "todostartrekklingon", "todomilitary", "todostreetfighter", "todo"}) {
			start(variant);
			assertTrue(variant, left().contains("0930 Coffee"));
			assertTrue(variant, right().contains("Pay Phone Bill"));
			// The startrek variants put their add button on id 686, the others on id 100.
			View add = activity.findViewById(variant.startsWith("todostartrek") ? 686 : 100);
			add.performClick();
			idle();
			assertNotNull(variant, find(dialog().getWindow().getDecorView(), "Task Name"));
			type("Task of " + variant);
			tapInDialog("OK");
			assertEquals(variant, day(0) + "/0//", row("Task of " + variant));
			assertTrue(variant, left().contains("Task of " + variant));
			// every to-do variant: the header cycles memos, calculator, then the variant's tasks again
			int mode = activity.appMode;
			// The appMode expected after each tap: 6221, then TYPE_CALCULATOR, then the mode the
			// variant started in.
			for (int next : new int[] {6221, AppUtils.TYPE_CALCULATOR, mode}) {
				withListener(screen(), TopZoneClickListener.class).performClick();
				idle();
				assertEquals(variant, next, activity.appMode);
			}
			assertTrue(variant, left().contains("Task of " + variant));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
			idle();
			// MENU must open settings in every variant, shown by "Load Next Theme".
			assertNotNull(variant, find(screen(), "Load Next Theme"));
		}
	}

	String col(String column, String task) {
		// Reads one column, or an SQL expression as the alarm test passes, of the row whose task
		// text matches exactly.
		return query("select " + column + " from tbldata where taskstr='" + task + "'");
	}

	@Test
	public void emptyNamesAndCancelledDialogsAddOrChangeNothing() {
		start("todo");
		tap("Add Today");
		// OK on an empty "Add Today" name, a cancelled "Add Later" and an empty rename must each
		// leave the table as it was.
		tapInDialog("OK");
		tap("Add Later");
		dialog().cancel();
		idle();
		option("GET MILK", "GET MILK");
		type("");
		tapInDialog("OK");
		assertEquals("6", query("select count(_id) from tbldata"));
		// The empty rename leaves GET MILK under its old name with zorder 0.
		assertEquals("0", col("zorder", "GET MILK"));
	}

	@Test
	public void highlightTogglesWithPriorityNumbersWhenTheSettingAsks() {
		start("todo");
		option("GET MILK", "Highlight Task");
		assertEquals("-2", col("zorder", "GET MILK"));
		option("GET MILK", "Un-highlight Task");
		assertEquals("0", col("zorder", "GET MILK"));
		option("0930 Coffee", "Highlight Task");
		option("0930 Coffee", "Un-highlight Task");
		// Un-highlighting returns GET MILK to 0 but 0930 Coffee to -1, so the restored zorder
		// depends on the task rather than being a fixed 0.
		assertEquals("-1", col("zorder", "0930 Coffee"));
		// With dog73f84uihfi at "1", highlighting asks for a number that is written in front of
		// the text, giving " 3 GET 2 MILK" in the table.
		AppUtils.saveSetting(activity, "dog73f84uihfi", "1");
		// un-highlighting removes the priority prefix alone, not a spaced digit further on
		AppUtils.execSql("update tbldata set taskstr='GET 2 MILK' where taskstr='GET MILK';", activity);
		start("todo");
		option("GET 2 MILK", "Highlight Task");
		tapInDialog("3");
		assertEquals("-2", col("zorder", " 3 GET 2 MILK"));
		assertTrue(left(), left().contains("3  GET 2 MILK"));
		option("GET 2 MILK", "Un-highlight Task");
		assertEquals("0", col("zorder", "GET 2 MILK"));
	}

	@Test
	public void rescheduleButtonsMoveTheTaskAndKeepItsNoteAndHighlight() {
		start("todo");
		option("Wear Tie Today", "+1 Day");
		// +1 Day moves Wear Tie Today to tomorrow and keeps its zorder -2.
		assertEquals(day(1) + "/-2//", row("Wear Tie Today"));
		option("Pay Phone Bill", "+1 Week");
		// +1 Week counts from the old due date: Pay Phone Bill was due on day +2, so it lands on
		// day +9 with its note kept.
		assertEquals(day(9) + "/0/Right side is all future items/", row("Pay Phone Bill"));
		option("GET MILK", "+1 Month");
		// GET MILK is due today, so +1 Month is compared with today plus one calendar month.
		assertEquals(LocalDate.now().plusMonths(1).toString(), col("duedate", "GET MILK"));
		option("0930 Coffee", "Choose Reschedule Date");
		tapInDialog(label(5));
		assertEquals(day(5), col("duedate", "0930 Coffee"));
		option("Buy gifts", "Choose Reschedule Date");
		tapInDialog("Just Later");
		// Just Later stores 2100-01-01, and the task then sits under the "Just Later" heading in
		// the right column.
		assertEquals("2100-01-01", col("duedate", "Buy gifts"));
		String right = right();
		assertTrue(right, right.indexOf("Buy gifts") > right.indexOf("Just Later"));
		assertTrue(right, right.indexOf("0930 Coffee") > right.indexOf(label(5)));
		assertTrue(right, right.indexOf("Wear Tie Today") > right.indexOf(label(1)));
	}

	@Test
	public void deleteRemovesTheRow() throws InterruptedException {
		start("todo");
		option("GET MILK", "DELETE");
		// Waits for the dialog to close: up to 100 rounds of a 20 ms sleep and idle, about two
		// seconds, after which the row is checked anyway.
		for (int i = 0; i < 100 && dialog().isShowing(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals("", row("GET MILK"));
		assertTrue(left(), !left().contains("GET MILK"));
	}

	@Test
	public void alarmsToggleAndAskForATimeFirstWhenTheTaskHasNone() {
		start("todo");
		tap("0930 Coffee");
		// Id 1801 toggles alarm1 between "1" and "0" on a task whose text already starts with a
		// time.
		dialog().findViewById(1801).performClick();
		assertEquals("1", col("alarm1", "0930 Coffee"));
		dialog().findViewById(1801).performClick();
		assertEquals("0", col("alarm1", "0930 Coffee"));
		dialog().cancel();
		idle();
		tap("GET MILK");
		Dialog options = dialog();
		// GET MILK has no time, so id 1803 first opens a time picker; 14:05 is written into the
		// text as "1405 ", alarm3 becomes 1 and zorder -1.
		options.findViewById(1803).performClick();
		idle();
		TimePicker picker = (TimePicker) first(dialog().getWindow().getDecorView(), TimePicker.class);
		picker.setHour(14);
		picker.setMinute(5);
		tapInDialog("OK");
		assertEquals("-1/1", col("zorder||'/'||alarm3", "1405 GET MILK"));
		// The options dialog was kept in a variable because dialog() pointed at the time picker;
		// it is cancelled only after the picker's OK.
		options.cancel();
		idle();
		assertTrue(left(), left().contains("1405 GET MILK"));
	}

	@Test
	public void titleTapRenamesTheTask() {
		start("todo");
		// Tapping the task's own title in its options dialog opens the rename box; the new name
		// starts with a time, so the row gets zorder -1.
		option("GET MILK", "GET MILK");
		type("1200 GET BREAD");
		tapInDialog("OK");
		assertEquals("-1", col("zorder", "1200 GET BREAD"));
		assertTrue(left(), left().contains("1200 GET BREAD"));
	}
}
