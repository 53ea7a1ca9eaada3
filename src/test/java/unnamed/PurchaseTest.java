/*
 * Robolectric tests drive the app's unlock purchase and recovery flows through menu taps and
 * dialog buttons, then check toasts, the activity's unlocked flag and columns of the tblsettings
 * row. The helpers here build on AppTest's start, tap, tapInDialog, find, dialog and query.
 * openSettings sends a MENU key. input walks a view tree for the first EditText, answer types into
 * the current dialog and presses OK, and asksForTheCode checks that the showing dialog carries the
 * code prompt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Purchase and restore through the billing stand-in, and the passcode asked at the start. */
public class PurchaseTest extends AppTest {

	/**
	 * Runs before each test: BillingHelper.lastPurchase is static, so without this reset a value
	 * set in one test would still be there in the next.
	 */
	@Before
	public void unpaid() {
		BillingHelper.lastPurchase = null;
	}

	void openSettings() {
		// A MENU key-down is what opens settings in these tests; idle() follows so the screen has
		// changed before the next tap looks for text.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
	}

	/**
	 * Depth-first search that returns the first EditText under v in child order, or null when
	 * there is none; a leaf that is neither an EditText nor a ViewGroup yields null.
	 */
	static EditText input(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText found = input(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	void answer(String code) {
		// The search starts at the dialog's decor view, so the first EditText in the dialog's
		// layout gets the text; a dialog without one makes setText throw NullPointerException.
		input(dialog().getWindow().getDecorView()).setText(code);
		tapInDialog("OK");
	}

	boolean asksForTheCode() {
		// True only while the dialog is showing and its window holds the text "Code required";
		// isShowing is tested first, so a dismissed dialog counts as not asking.
		return dialog().isShowing() && find(dialog().getWindow().getDecorView(), "Code required") != null;
	}

	@Test
	public void purchaseAndRecoverWithTheUnpaidStandInStayLocked() throws Exception {
		start("todo");
		openSettings();
		tap("Donate/Unlock");
		tapInDialog("New Purchase");
		// The progress message is checked right after the tap, before idleWorkers lets the
		// background purchase work finish.
		assertEquals("waiting for google services..", shadowOf((ProgressDialog) dialog()).getMessage().toString());
		idleWorkers();
		// With lastPurchase left null by unpaid, the purchase ends in a toast containing "purchase
		// not found".
		assertTrue(ShadowToast.getTextOfLatestToast().contains("purchase not found"));
		assertFalse(activity.unlocked);
		// vnv589yu859tu is the column read for the unlock; it stays "0" here and reads "1" after
		// unlock() in the paid test.
		assertEquals("0", query("select vnv589yu859tu from tblsettings;"));
		tap("Recover Unlock");
		tapInDialog("recover past purchase");
		idleWorkers();
		assertFalse(activity.unlocked);
		assertNotNull(find(screen(), "Donate/Unlock"));
		// the advanced screen's controls stay locked
		tap("Advanced Settings");
		// While locked, clicking the control with id 999 gives the purchase toast and xxkjw984
		// reads "1"; in the paid test the same click leaves it at "0".
		activity.findViewById(999).performClick();
		assertEquals("please purchase to unlock", ShadowToast.getTextOfLatestToast());
		assertEquals("1", query("select xxkjw984 from tblsettings;"));
	}

	@Test
	public void paidPurchaseStoresTheUnlockAndTheLockedFeaturesAct() throws Exception {
		start("todo");
		// Before unlock the task list shows a "purchased the unlock already" row; it must be gone
		// once unlocked.
		assertNotNull(find(screen(), "purchased the unlock already"));
		unlock();
		assertEquals("todo unlocked, thanks!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", query("select vnv589yu859tu from tblsettings;"));
		assertNull(find(screen(), "purchased the unlock already"));
		openSettings();
		assertNull(find(screen(), "Donate/Unlock"));
		assertNotNull(find(screen(), "Photo Unlocked"));
		tap("Advanced Settings");
		// The same id-999 control that was refused while locked now acts, and xxkjw984 reads "0".
		activity.findViewById(999).performClick();
		assertEquals("0", query("select xxkjw984 from tblsettings;"));
		// a new start reads the stored unlock
		start("todo");
		assertTrue(activity.unlocked);
	}

	@Test
	public void theUnlockRowOfTheTaskListOpensTheRecoverDialog() throws Exception {
		start("todo");
		// Tapping this row opens settings, shown by the "Toggle Font Size" text, together with the
		// recover dialog.
		tap("purchased the unlock already");
		assertNotNull(find(screen(), "Toggle Font Size"));
		tapInDialog("recover past purchase");
		idleWorkers();
		// Recovery with no purchase ends in the same "purchase not found" toast as a new purchase.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("purchase not found"));
		// the dialog was asked for once only
		openSettings();
		assertFalse(dialog().isShowing());
	}

	@Test
	public void aStoredPasscodeIsAskedAtTheStartUntilTheRightOneIsGiven() throws Exception {
		start("todo");
		unlock();
		openSettings();
		tap("Advanced Settings");
		// The control with id 513 starts background work, after which the "No passcode" entry is
		// tapped to set a code.
		activity.findViewById(513).performClick();
		idleWorkers();
		tap("No passcode");
		answer("Abc");
		// The code is stored in m9m9jrhu3iyr847 exactly as typed, case kept.
		assertEquals("Abc", query("select m9m9jrhu3iyr847 from tblsettings;"));

		start("todo");
		// A restart with a stored code puts the code prompt up first.
		assertTrue(asksForTheCode());
		// A wrong code gives the "Code incorrect" toast and the prompt stays.
		answer("abd");
		assertEquals("Code incorrect", ShadowToast.getTextOfLatestToast());
		assertTrue(asksForTheCode());
		// An empty answer and a cancel both leave the prompt up, so the code cannot be skipped.
		answer("");
		assertTrue(asksForTheCode());
		dialog().cancel();
		idle();
		assertTrue(asksForTheCode());
		// "aBC" is accepted although "Abc" was stored, so the comparison ignores letter case.
		answer("aBC");
		assertFalse(dialog().isShowing());
		// Acceptance clears activity.showCodeDialog and leaves the task screen, with "Add Today",
		// showing.
		assertFalse(activity.showCodeDialog);
		assertNotNull(find(screen(), "Add Today"));
	}
}
