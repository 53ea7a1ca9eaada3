package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stanlm.todoagenda.ToThePointActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the README does and finds what its screens and dialogs show. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	ToThePointActivity activity;

	ToThePointActivity start(String theme) {
		AppUtils.theme = theme;
		activity = Robolectric.buildActivity(ToThePointActivity.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Waits for the app's worker threads (named "Thread-N"), then runs what they posted. */
	static void idleWorkers() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t != Thread.currentThread() && t.getName().startsWith("Thread-")) {
				t.join(10000);
			}
		}
		idle();
	}

	/** Idles the main looper until check holds, for work the app hands to its own threads (30 s at most). */
	static void waitFor(java.util.concurrent.Callable<Boolean> check) throws Exception {
		for (int i = 0; i < 3000 && !check.call(); i++) {
			Thread.sleep(10);
			idle();
		}
		org.junit.Assert.assertTrue("timed out", check.call());
	}

	/** The texts of the visible views under root, in screen order. */
	static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The first visible view under root whose text contains text. */
	static View find(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Buys the unlock in settings with the billing stand-in set to paid (test code only), then clears it again. */
	void unlock() throws InterruptedException {
		BillingHelper.lastPurchase = new BillingHelper.Purchase(PurchaseState.PURCHASED);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		idle();
		tap("Donate/Unlock");
		tapInDialog("New Purchase");
		idleWorkers();
		BillingHelper.lastPurchase = null;
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	View screen() {
		return activity.getWindow().getDecorView();
	}

	/** Taps the view with that text on the screen. */
	void tap(String text) {
		find(screen(), text).performClick();
		idle();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the view with that text in the latest dialog. */
	static void tapInDialog(String text) {
		find(dialog().getWindow().getDecorView(), text).performClick();
		idle();
	}

	String query(String sql) {
		return AppUtils.queryString(sql, activity);
	}
}
