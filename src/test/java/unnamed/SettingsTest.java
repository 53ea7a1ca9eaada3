package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The settings screen (GeneralSettingsFragment) and the commands its buttons send. */
public class SettingsTest extends AppTest {

	void tapId(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** The intent inside the chooser that the app started last. */
	Intent sent() {
		// getNextStartedActivity takes the intent off the shadow's queue, so each call consumes
		// one started activity.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// An intent that carries no EXTRA_INTENT, so is not a chooser, is returned itself.
		return inner != null ? inner : chooser;
	}

	/**
	 * Depth-first, parent before children: returns the first view that has a click listener and
	 * View.NO_ID, or null when there is none.
	 */
	static View firstClickableWithoutId(View v) {
		if (v.hasOnClickListeners() && v.getId() == View.NO_ID) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = firstClickableWithoutId(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void settingsOpenFromTheMiddleButtonTheMemoListAndTheTrekSideButtonAndBackReturns() {
		start("todo");
		tapId(223);
		assertNotNull(find(screen(), "Toggle Font Size"));
		// BACK from settings returns to the task list, shown by "Add Today".
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertNotNull(find(screen(), "Add Today"));
		// the top zone switches to the memo list, whose 101 is "Settings"
		firstClickableWithoutId(screen()).performClick();
		idle();
		assertEquals("Settings", ((TextView) activity.findViewById(101)).getText().toString());
		tapId(101);
		assertNotNull(find(screen(), "Toggle Font Size"));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		// This BACK is checked only by the settings text being gone, not by which screen follows.
		assertNull(find(screen(), "Toggle Font Size"));

		start("todostartrek");
		// The startrek variant reaches settings through id 685 instead of 223.
		tapId(685);
		assertNotNull(find(screen(), "Toggle Font Size"));
	}

	@Test
	public void theChosenLanguageIsStoredAndTheScreenShowsIt() {
		start("todostartrek");
		tapId(685);
		((View) find(screen(), "Tap to change").getParent()).performClick();
		idle();
		tapInDialog("Spanish");
		// Choosing Spanish stores "spa" under the "lang" preference key, and the settings screen
		// is shown again with its Spanish labels.
		assertEquals("spa", activity.preferences.getString("lang", ""));
		assertNotNull(find(screen(), "Cambiar tamaño de letra"));
		assertNotNull(find(screen(), "Ajustes avanzados"));
		assertNotNull(find(screen(), "Toque para cambiar"));
		// cancelling the dialog keeps the language
		((View) find(screen(), "Toque para cambiar").getParent()).performClick();
		idle();
		dialog().cancel();
		idle();
		assertEquals("spa", activity.preferences.getString("lang", ""));
	}

	@Test
	public void toggleFontSizeStepsByTwoStoresItAndWrapsPastTheLargest() {
		start("todo");
		tapId(223);
		// The starting size is read from activity.textSize, so the test holds whatever default the
		// app starts with.
		int size = Integer.parseInt(activity.textSize);
		tapId(211);
		// One tap raises the stored size in p123763478 by 2 and the label with id 310 shows it; a
		// start of 14 would give "Font size is: 16 pt".
		assertEquals(String.valueOf(size + 2), query("select p123763478 from tblsettings;"));
		assertEquals("Font size is: " + (size + 2) + " pt", ((TextView) activity.findViewById(310)).getText().toString());
		// Taps until the size reaches MAX_TEXT_SIZE; this needs the start size and the maximum to
		// differ by an even number, or the steps would pass the maximum.
		for (int s = size + 2; s < AppUtils.MAX_TEXT_SIZE; s += 2) {
			tapId(211);
		}
		assertEquals(String.valueOf(AppUtils.MAX_TEXT_SIZE), activity.textSize);
		// One more tap past the maximum wraps to MIN_TEXT_SIZE instead of going higher.
		tapId(211);
		assertEquals(String.valueOf(AppUtils.MIN_TEXT_SIZE), query("select p123763478 from tblsettings;"));
	}

	@Test
	public void resetPutsTheLookSettingsBackToTheDefaults() {
		start("todo");
		String size = activity.textSize;
		tapId(223);
		tapId(211);
		// Three look columns are set away from their defaults directly in SQL, and the size was
		// raised by one tap, so the reset has something to undo.
		AppUtils.execSql("update tblsettings set a38r9ucn2yr='2', ee874ry8473yt='1', catt47r8y34r='0';", activity);
		tapId(203);
		// After the reset with id 203 the joined query expects the original size and the values 1,
		// 0 and 4 in a38r9ucn2yr, ee874ry8473yt and catt47r8y34r.
		assertEquals(size + "|1|0|4", query("select p123763478 || '|' || a38r9ucn2yr || '|' || ee874ry8473yt || '|' || catt47r8y34r from tblsettings;"));
		assertNotNull(find(screen(), "Add Today"));
	}

	@Test
	public void exportMailsEveryTaskAndMemo() {
		start("todo");
		tapId(223);
		// Id 207 starts a chooser wrapping an ACTION_SEND whose text must hold a today task, a
		// later task and the word "Memos".
		tapId(207);
		Intent mail = sent();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String text = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The mailed text is the assertion message, so a failure prints what was sent.
		assertTrue(text, text.contains("0930 Coffee") && text.contains("Pay Phone Bill") && text.contains("Memos"));
	}

	@Test
	public void emailDeveloperWritesToTheAddressTheScreenShows() {
		start("todo");
		tapId(223);
		// The recipient shown on the screen and the first EXTRA_EMAIL entry of the intent started
		// by id 202 must match.
		assertTrue(((TextView) find(screen(), "Email developer")).getText().toString().contains("appdev@mail.example"));
		tapId(202);
		assertEquals("appdev@mail.example", sent().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void apodAndLcarsLinksOpenTheBrowser() {
		start("todonasa");
		tapId(223);
		tapId(215);
		// Id 215 starts ACTION_VIEW directly rather than a chooser, so the shadow's intent is read
		// without unwrapping.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apod.nasa.gov/apod/", view.getDataString());

		start("todostartrekklingon");
		tapId(685);
		// The klingon startrek variant shows this link as tappable text on its settings screen.
		tap("www.lcarsc.com");
		assertEquals("http://www.lcarsc.com", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void settingsButtonsSendTheirCommands() {
		start("todo");
		tapId(223);
		// Id 200 opens the backgrounds screen, which BACK closes before settings is opened again.
		tapId(200);
		assertNotNull(find(screen(), "Manage backgrounds"));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		tapId(223);
		tapId(304);
		// Id 304 opens a dialog containing "blue2"; it is dismissed without a choice so the next
		// tap reaches the settings screen.
		assertNotNull(find(dialog().getWindow().getDecorView(), "blue2"));
		dialog().dismiss();
		tapId(306);
		assertNotNull(find(dialog().getWindow().getDecorView(), "100%"));
		tapInDialog("30%");
		// Id 306 offers opacity steps starting at "100%"; choosing "30%" stores 30 in the
		// tblimages row whose resname is the activity's current resName.
		assertEquals("30", query("select opacity from tblimages where resname='" + activity.resName + "';"));
	}
}
