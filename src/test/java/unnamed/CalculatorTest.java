/*
 * Drives the calculator screen through its keypad views and reads the result from the display view
 * 7199. A key press runs on a worker thread, so keys joins the workers after each tap before the
 * display is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CalculatorTest extends AppTest {

	/** The todo variant's calculator, reached as a user does: two taps on the header. */
	void calculator() {
		start("todo");
		// From the task screen, the first header tap goes to memos and the second to the
		// calculator.
		MemoTest.tapHeader(activity);
		MemoTest.tapHeader(activity);
	}

	/** Starts a variant on the stored screen type "2" (the calculator). */
	void storedCalculator(String variant) {
		start(variant);
		// A stored screen type takes effect only on the next start, hence the second start.
		AppUtils.saveSetting(activity, "catt47r8y34rzzz", "2");
		start(variant);
	}

	/** Taps the keys 7200-7215 by their labels; each runs through a worker thread. */
	void keys(String keys) throws InterruptedException {
		for (char key : keys.toCharArray()) {
			// A key's index in the string is added to 7200. For example, '=' at index 14 gives
			// 7214 and '+' at 15 gives 7215. A character not in the string gives index -1, which
			// is id 7199, the display.
			activity.findViewById(7200 + "789/456X123-.0=+".indexOf(key)).performClick();
			idleWorkers();
		}
	}

	String display() {
		return ((TextView) activity.findViewById(7199)).getText().toString();
	}

	@Test
	public void keypadDoesTheArithmeticOnTheDisplay() throws InterruptedException {
		calculator();
		keys("12+7");
		// Mid-expression, the display shows only the current entry, 7.
		assertEquals("7", display());
		keys("=");
		assertEquals("19", display());
		keys("9/4=");
		assertEquals("2.25", display());
		keys("9/0=");
		// Division by zero leaves the display empty.
		assertEquals("", display());
		keys("1.5X4-1=");
		assertEquals("5", display());
		keys("5+-3=");
		// The later operator replaces the earlier one, so 5 - 3 gives 2.
		assertEquals("2", display());
	}

	@Test
	public void ceClearsAllWhileClearZeroesTheEntryAndOnZeroClearsAll() throws InterruptedException {
		calculator();
		keys("12+3");
		tap("Clear");
		assertEquals("0", display());
		keys("4=");
		assertEquals("16", display());
		keys("5+");
		tap("Clear");
		tap("Clear");
		keys("2=");
		assertEquals("2", display());
		keys("8X");
		tap("CE");
		assertEquals("0", display());
		keys("3=");
		assertEquals("3", display());
	}

	@Test
	public void tipSpreadOffersTheTipsOfTheDisplayedAmountAndAnEmptyOneAsksForAValue() throws InterruptedException {
		calculator();
		keys("40");
		tap("Tip Spread");
		Dialog tips = dialog();
		// For 40, the tip list shows a total of 46.00.
		assertNotNull(find(tips.getWindow().getDecorView(), "46.00"));
		tapInDialog("20%");
		assertTrue(!tips.isShowing());
		keys("+");
		tap("Tip Spread");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Value required"));
		// With no value on the display, a toast asks for one and no new dialog opens.
		assertTrue(tips == dialog());
	}

	@Test
	public void startrekAndKlingonSideButtonsClearAndSpreadTips() throws InterruptedException {
		for (String variant : new String[] {"todostartrek", "todostartrekklingon"}) {
			storedCalculator(variant);
			keys("25");
			activity.findViewById(687).performClick();
			idle();
			// In these variants, 687 opens the tips, 25 giving 27.50, and 686 clears the pending
			// sum, so "1=" shows 1.
			assertNotNull(variant, find(dialog().getWindow().getDecorView(), "27.50"));
			dialog().dismiss();
			keys("+");
			activity.findViewById(686).performClick();
			idle();
			keys("1=");
			assertEquals(variant, "1", display());
		}
	}

	@Test
	public void headerCyclesTasksMemosCalculatorAndARestartKeepsTheScreen() {
		calculator();
		assertEquals("2", query("select catt47r8y34rzzz from tblsettings"));
		start("todo");
		assertNotNull(activity.findViewById(7199));
		MemoTest.tapHeader(activity);
		assertNotNull(find(screen(), "Add Today"));
		start("todo");
		// After a restart on the task screen, the calculator display does not exist.
		assertNull(activity.findViewById(7199));
		assertNotNull(find(screen(), "Add Today"));
	}
}
