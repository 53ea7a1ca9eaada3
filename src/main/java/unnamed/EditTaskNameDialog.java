/*
 * The dialog shows the given text in an editable box and hands back whatever is in it. build()
 * creates the box that onClick later reads, so onClick relies on build() having run first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * A text box holding the task text and OK. OK passes the edited text to the listener and closes
 * the dialog.
 */
public final class EditTaskNameDialog extends ThemedDialog {
	public String title = "";
	private DialogResultListener listener;
	private String text;
	private EditText input;

	public EditTaskNameDialog(Context context, String text, DialogResultListener listener, String colorName, String buttonStyle,
			int appMode, String soundOn, String textSize, String fontName) {
		super(context, colorName, buttonStyle, soundOn, textSize, fontName);
		this.text = text;
		this.listener = listener;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.title);
		this.input = new EditText(this.context);
		// The box is 90% of the dialog width, truncated, so a width of 400 gives 360 px.
		this.input.setLayoutParams(new LayoutParams((int)(this.width * 0.9), LayoutParams.WRAP_CONTENT));
		this.input.setText(this.text);
		this.input.setTypeface(this.tf);
		// textSize must parse as an integer, or build() throws here.
		this.input.setTextSize(Integer.parseInt(this.textSize));
		dialogLayout.addView(this.input);
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		dialogLayout.addView(createButton("OK", 1, LayoutParams.WRAP_CONTENT));
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		return dialogLayout;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, "");
		// The text is passed on unchecked, even when empty. EditTaskNameListener is where empty
		// text is skipped.
		this.listener.onResult(this.input.getText().toString());
		this.dismiss();
	}
}
