/*
 * Builds a priority picker on ThemedDialog: build() stacks the italic task text over three centred
 * rows of digit buttons, and onClick plays a short sound and reports the tapped label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

/**
 * The task text and the numbers 1 to 9, three a row. The chosen digit goes to the listener, then
 * the dialog closes.
 */
public final class PriorityDialog extends ThemedDialog {
	public String title = "";
	private DialogResultListener listener;
	private String text;

	public PriorityDialog(Context context, String text, DialogResultListener listener, String colorName, String buttonStyle,
			int appMode, String soundOn, String textSize, String fontName) {
		super(context, colorName, buttonStyle, soundOn, textSize, fontName);
		this.text = text;
		this.listener = listener;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.title);
		TextView taskText = new TextView(this.context);
		taskText.setTextColor(Color.WHITE);
		taskText.setGravity(Gravity.CENTER);
		// The task text is read as HTML, so any markup in the task changes how it shows.
		taskText.setText(Html.fromHtml("<i>" + this.text + "&nbsp;</i>"));
		taskText.setTypeface(this.tf);
		taskText.setTextSize(Integer.parseInt(this.textSize));
		dialogLayout.addView(taskText);

		LinearLayout row = null;
		for (int n = 1; n <= 9; n++) {
			// A new row starts at 1, 4 and 7, so row is set before its first addView and each row
			// holds three buttons.
			if (n % 3 == 1) {
				row = new LinearLayout(this.context);
				row.setGravity(Gravity.CENTER);
				dialogLayout.addView(row);
			}
			row.addView(createButton(String.valueOf(n), 3, LayoutParams.WRAP_CONTENT));
		}
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		// Returned without scroll(), unlike the other dialogs, so this layout does not scroll.
		return dialogLayout;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, "");
		// The button text is the digit itself, "1" to "9", and that is what the listener receives.
		this.listener.onResult(((Button) v).getText().toString());
		this.dismiss();
	}
}
