package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Receives the messages of MainFragment's worker thread. Message 1 shows a toast for the thread.
 * Message 0 ends a run: run mode 4 applies the calculator key in spare0 to the display 7199, run
 * mode 3 shows or hides the music list, and a scan (run mode 0 or 1) closes its progress dialog
 * and rebuilds the main screen.
 */
final class MainHandler extends Handler {

	MainHandler(MainFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			Toast.makeText(fragment.context, (String) msg.obj, msg.arg1).show();
		} else if (fragment.runMode == 4) {
			applyKey((ToThePointActivity) fragment.getActivity(), fragment.spare0);
		} else if (fragment.runMode == 3) {
			toggleList((ToThePointActivity) fragment.getActivity());
		} else {
			try {
				fragment.progressDialog.dismiss();
			} catch (Exception ex) {}
			if (fragment.isAdded()) {
				fragment.clearBackground();
			}
		}
	}

	/**
	 * Digits and "." build the entry on the display. An operator works out a pending operation
	 * into the total (a second operator in a row only replaces the first) and empties the display
	 * for the next entry; "=" works it out, shows it and ends it. Example: 1 2 + 7 = shows 19,
	 * 9 / 4 = shows 2.25, 9 / 0 = leaves it empty.
	 */
	private void applyKey(ToThePointActivity activity, String key) {
		Button display = (Button) activity.findViewById(7199);
		String shown = display.getText().toString();
		try {
			if (Character.isDigit(key.charAt(0))) {
				shown = activity.calcNewEntry || shown.equals("0") ? key : shown + key;
				activity.calcNewEntry = false;
			} else if (key.equals(".")) {
				if (activity.calcNewEntry) {
					shown = "0.";
				} else if (!shown.contains(".")) {
					shown = shown + ".";
				}
				activity.calcNewEntry = false;
			} else if (key.equals("=")) {
				if (activity.calcOperator.length() > 0) {
					shown = calculate(activity.calcTotal, activity.calcOperator, shown);
				}
				activity.calcTotal = "";
				activity.calcOperator = "";
				activity.calcNewEntry = true;
			} else {
				if (activity.calcOperator.length() == 0) {
					activity.calcTotal = shown;
				} else if (!activity.calcNewEntry) {
					activity.calcTotal = calculate(activity.calcTotal, activity.calcOperator, shown);
				}
				activity.calcOperator = key;
				activity.calcNewEntry = true;
				shown = "";
			}
		} catch (Exception ex) {
			// Division by zero, or "=" with no entry: the display holds only numbers or nothing,
			// so it is left empty (Tip Spread then asks for a value)
			shown = "";
			activity.calcTotal = "";
			activity.calcOperator = "";
			activity.calcNewEntry = true;
		}
		display.setText(Html.fromHtml("<big>" + shown + "</big>"));
	}

	private static String calculate(String total, String operator, String entry) {
		BigDecimal a = new BigDecimal(total);
		BigDecimal b = new BigDecimal(entry);
		BigDecimal result;
		if (operator.equals("+")) {
			result = a.add(b);
		} else if (operator.equals("-")) {
			result = a.subtract(b);
		} else if (operator.equals("X")) {
			result = a.multiply(b);
		} else {
			result = a.divide(b, 10, RoundingMode.HALF_UP);
		}
		return result.stripTrailingZeros().toPlainString();
	}

	/**
	 * Panel 44 holds the playlist and the list of tracks; button 100 is labelled after it.
	 */
	private void toggleList(ToThePointActivity activity) {
		if (activity.playlistShown == 0) {
			activity.playlistShown = 1;
			activity.findViewById(44).setVisibility(View.VISIBLE);
			((Button) activity.findViewById(100)).setText(Html.fromHtml("<small><b><i>Hide List</i></b></small>"));
		} else {
			activity.playlistShown = 0;
			activity.findViewById(44).setVisibility(View.INVISIBLE);
			((Button) activity.findViewById(100)).setText(Html.fromHtml("<small><b><i>Show List</i></b></small>"));
		}
	}

	private MainFragment fragment;

}
