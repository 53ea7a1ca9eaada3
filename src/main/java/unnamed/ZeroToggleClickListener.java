/*
 * Reads the text of the button with id 7199 when actions are not locked. If the text is a plain
 * "0" or contains ">0<", the calculator is cleared; otherwise the text becomes a big 0.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.stanlm.todoagenda.ToThePointActivity;

final class ZeroToggleClickListener implements OnClickListener {

	private ZeroToggleClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	ZeroToggleClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			Button btnZero = (Button) fragment.getActivity().findViewById(7199);
			String temp0 = btnZero.getText().toString();
			// After this listener sets "<big>0</big>", getText().toString() returns a plain "0",
			// so the next unlocked press clears the calculator.
			if (temp0.equals("0") == true || temp0.contains(">0<") == true) {
				MainFragment.onCalcClear(fragment);
			} else {
				btnZero.setText(Html.fromHtml("<big>0</big>"));
			}
		}
	}

	private MainFragment fragment;

}
