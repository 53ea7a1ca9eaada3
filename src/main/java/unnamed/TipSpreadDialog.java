/*
 * TipSpreadDialog plugs into ThemedDialog, whose onCreate calls build once the font is loaded.
 * build lays the lines out in createLayout's coloured column and wraps it in scroll. createLine
 * makes only the total lines clickable, pointing them at this dialog's onClick, which reads the
 * total back from the tapped view's tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tip and the total for amount at 10, 15, 18, 20 and 25 percent, one line each. A tap on a
 * line passes that total to the callback and closes the dialog.
 */
public final class TipSpreadDialog extends ThemedDialog {
	public int height = 400;
	public String title = "", tag = "";
	private InputCallback callback;
	private String amount, deleteFlag;

	public TipSpreadDialog(Context context, String now, InputCallback callback, String colorName, String amount, String soundOn,
			String textSize, String deleteFlag, String fontName) {
		// No button style is passed, because every line here is a plain text view made by
		// createLine, not a createButton button.
		super(context, colorName, null, soundOn, textSize, fontName);
		this.callback = callback;
		this.amount = amount;
		this.deleteFlag = deleteFlag;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.title);
		// A non-numeric amount makes parseDouble throw, and ThemedDialog.onCreate's catch then
		// leaves the dialog without content.
		double value = Double.parseDouble(this.amount);
		// The first line repeats the amount and gets an empty total, so it cannot be tapped.
		dialogLayout.addView(createLine("<b>" + String.format("%.2f", value) + "</b>", ""));
		int[] percents = { 10, 15, 18, 20, 25 };
		for (int p : percents) {
			// For amount "40" at 15 percent, the tip is 6.0 and the total is "46.00", which
			// becomes the line's tag; "%.2f" follows the default locale's decimal separator.
			double tip = value * p / 100;
			String total = String.format("%.2f", value + tip);
			dialogLayout.addView(createLine(p + "%: &nbsp;" + String.format("%.2f", tip) + " &nbsp; = &nbsp;<b>" + total + "</b>", total));
		}
		// The trailing &nbsp; keeps this line from being empty even when tag is "".
		dialogLayout.addView(createLine("<small><i>" + this.tag + "&nbsp;</i></small>", ""));
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		return scroll(dialogLayout);
	}

	/**
	 * A line with a total is tappable; its tag is the total.
	 */
	private TextView createLine(String html, String total) {
		TextView t = new TextView(this.context);
		t.setTextColor(Color.WHITE);
		t.setGravity(Gravity.CENTER);
		t.setPadding(10, 10, 10, 10);
		t.setText(Html.fromHtml(html));
		t.setTypeface(this.tf);
		t.setTextSize(Integer.parseInt(this.textSize));
		// Only lines with a non-empty total get a tag and a listener, so the cast in onClick
		// always sees a String.
		if (total.length() > 0) {
			t.setTag(total);
			t.setOnClickListener(this);
		}
		return t;
	}

	@Override
	public final void onClick(View v) {
		// The callback runs before dismiss, so it gets the total while the dialog is still open.
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, this.deleteFlag);
		this.callback.onInput((String) v.getTag());
		this.dismiss();
	}
}
