/*
 * Drives the memo list and memo editor by seeding tblmemos with SQL, opening the list through a
 * header tap, then acting on rows and buttons. Memo rows are found by view id, derived from their
 * database _id. Edits are checked through the editor views 115 (title) and 116 (text) and through
 * the table. Stored order and stored screen settings take effect on a restart, so several tests
 * call start again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.stanlm.todoagenda.ToThePointActivity;

import org.junit.Test;

import java.util.List;

public class MemoTest extends AppTest {

	/** Taps the top zone (the header above the lists): tasks, then memos, then the calculator. */
	static void tapHeader(ToThePointActivity activity) {
		((ViewGroup) activity.findViewById(222)).getChildAt(0).performClick();
		idle();
	}

	/** Types text into the latest dialog's text box and taps OK. */
	static void answer(String text) {
		((EditText) firstEdit(dialog().getWindow().getDecorView())).setText(text);
		// Typed text is read when OK is tapped, so an empty string tests the empty-name path.
		tapInDialog("OK");
	}

	static View firstEdit(View view) {
		if (view instanceof EditText) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = firstEdit(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Starts the todo variant, adds the memos (title|text|lastmodified) and opens the memo list. */
	void memoScreen(String... memos) {
		start("todo");
		for (String memo : memos) {
			String[] m = memo.split("\\|");
			// split drops only trailing empty strings, so "Cherry||date" still yields three fields
			// with an empty text.
			AppUtils.execSql("insert into tblmemos (titlestr,memostr,lastmodified) values ('" + m[0] + "','" + m[1] + "','" + m[2] + "');", activity);
		}
		tapHeader(activity);
	}

	String id(String title) {
		return query("select _id from tblmemos where titlestr='" + title + "';");
	}

	View row(String title) {
		// A memo's row view id is its _id plus 1000, for example _id 3 gives view 1003.
		return activity.findViewById(Integer.parseInt(id(title)) + 1000);
	}

	String edit(int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Lists the titles in the order they occur among the screen texts, skipping everything else.
	 * Dates shown between the rows therefore don't disturb the order.
	 */
	static String order(List<String> texts, String... titles) {
		StringBuilder out = new StringBuilder();
		for (String text : texts) {
			for (String title : titles) {
				if (text.equals(title)) {
					out.append(title).append(' ');
				}
			}
		}
		return out.toString().trim();
	}

	@Test
	public void memoListShowsTheStoredOrderWithDatesAndARestartKeepsTheScreen() {
		String now = AppUtils.formatDate(0, true);
		memoScreen("Cherry||2020-06-07 08:00:00", "Apple||2019-03-04 10:00:00", "Banana||" + now);
		List<String> shown = texts(screen());
		assertEquals("Apple Banana Cherry", order(shown, "Apple", "Banana", "Cherry"));
		assertEquals("2019-03-04", shown.get(shown.indexOf("Apple") + 1));
		// The default order is by title. An older memo shows its date, while today's memo shows
		// only its time, taken here from characters 11 to 16 of the formatted timestamp.
		assertEquals(now.substring(11, 16), shown.get(shown.indexOf("Banana") + 1));
		// The stored value is an ORDER BY clause, and it applies after a restart.
		AppUtils.saveSetting(activity, "lwieuuuu83287", "lastmodified desc");
		start("todo");
		assertEquals("Banana Cherry Apple", order(texts(screen()), "Apple", "Banana", "Cherry"));
	}

	@Test
	public void newMemoAddsTheNamedMemoAndOpensItButAnEmptyNameAddsNothing() {
		memoScreen();
		tap("New Memo");
		assertNotNull(find(dialog().getWindow().getDecorView(), "Memo Name"));
		answer("");
		// An empty name adds no row.
		assertEquals("0", query("select count(_id) from tblmemos"));
		tap("New Memo");
		answer("Mom's list");
		// In the SQL literal, the apostrophe is doubled, while the stored title keeps a single
		// one.
		assertEquals("1", query("select count(_id) from tblmemos where titlestr='Mom''s list' and memostr=''"));
		// Adding a memo opens it in the editor with its name in view 115.
		assertEquals("Mom's list", edit(115));
	}

	@Test
	public void tappingAMemoEditsItAndSaveWritesItAndReturnsToTheList() {
		memoScreen("Plan|old text|2019-01-01 00:00:00");
		row("Plan").performClick();
		idle();
		assertEquals("Plan", edit(115));
		assertEquals("old text", edit(116));
		((EditText) activity.findViewById(115)).setText("Plan B");
		((EditText) activity.findViewById(116)).setText("it's new");
		tap("Save Memo");
		assertEquals("Plan B|it's new", query("select titlestr || '|' || memostr from tblmemos"));
		// Saving refreshes lastmodified, which starts with today's date.
		assertTrue(query("select lastmodified from tblmemos").startsWith(AppUtils.formatDate(0, false)));
		// Saving leaves the editor, so its title view no longer exists.
		assertNull(activity.findViewById(115));
		assertNotNull(find(screen(), "Plan B"));
	}

	@Test
	public void deleteMemoAsksAndOnlyYesDeletes() {
		memoScreen("Old|x|2019-01-01 00:00:00");
		row("Old").performClick();
		idle();
		tap("Delete Memo");
		assertNotNull(find(dialog().getWindow().getDecorView(), "Delete memo?"));
		tapInDialog("No");
		assertEquals("1", query("select count(_id) from tblmemos"));
		assertEquals("Old", edit(115));
		tap("Delete Memo");
		tapInDialog("Yes");
		assertEquals("0", query("select count(_id) from tblmemos"));
		assertNotNull(find(screen(), "New Memo"));
	}

	@Test
	public void longPressOffersTheMemoMenuWhoseChoicesActOnThatMemo() {
		memoScreen("One|first|2019-01-01 00:00:00", "Two|second|2019-01-02 00:00:00");
		row("Two").performLongClick();
		idle();
		tapInDialog("Export to email");
		// The chooser wraps the send intent, whose text is the title and the memo joined by a
		// newline.
		Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Two\nsecond", sent.getStringExtra(Intent.EXTRA_TEXT));
		row("Two").performLongClick();
		idle();
		tapInDialog("Delete");
		assertEquals("One", query("select group_concat(titlestr) from tblmemos"));
		row("One").performLongClick();
		idle();
		tapInDialog("Open");
		assertEquals("first", edit(116));
	}

	@Test
	public void middleButtonOpensSettingsAndItsLongPressTheLabsMenuExceptInTheEditor() {
		memoScreen("Note|x|2019-01-01 00:00:00");
		activity.findViewById(223).performLongClick();
		idle();
		assertNotNull(find(dialog().getWindow().getDecorView(), "jdoe Labs"));
		tapInDialog("Send an email with app screenshot");
		Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", sent.getType());
		row("Note").performClick();
		idle();
		android.app.Dialog labs = dialog();
		activity.findViewById(223).performLongClick();
		activity.findViewById(223).performClick();
		idle();
		// In the editor, neither the long click nor the click on 223 opens anything, so the Labs
		// dialog is still the latest one.
		assertTrue(labs == dialog());
		assertEquals("Note", edit(115));
		tap("Save Memo");
		activity.findViewById(223).performClick();
		idle();
		// From the list, 223 puts GeneralSettingsFragment under tag "f1".
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof GeneralSettingsFragment);
	}

	@Test
	public void startrekAndKlingonSideButtonsAddSaveAndDeleteMemos() {
		for (String variant : new String[] {"todostartrek", "todostartrekklingon"}) {
			boolean klingon = variant.contains("klingon");
			start(variant);
			// Stored screen type "1" opens the memo list on the next start.
			AppUtils.saveSetting(activity, "catt47r8y34rzzz", "1");
			start(variant);
			activity.findViewById(687).performClick();
			idle();
			answer("Log");
			((EditText) activity.findViewById(116)).setText("entry");
			// The Klingon variant swaps the side buttons: 686 saves and 687 deletes, the opposite
			// of the other variant.
			activity.findViewById(klingon ? 686 : 687).performClick();
			idle();
			assertEquals(variant, "entry", query("select memostr from tblmemos where titlestr='Log'"));
			row("Log").performClick();
			idle();
			activity.findViewById(klingon ? 687 : 686).performClick();
			idle();
			tapInDialog("Yes");
			assertEquals(variant, "0", query("select count(_id) from tblmemos"));
		}
	}
}
