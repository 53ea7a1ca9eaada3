/*
 * Shows the title, the message, a 24-hour TimePicker and an OK button with id 1 in a ThemedDialog
 * layout. A tap plays the small button sound, hands the picked time to the listener as "HHMM" and
 * closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TimePicker;

/**
 * A 24-hour time picker and OK. OK passes the time as "HHMM" to the listener and closes the
 * dialog.
 */
public final class AddTimeDialog extends ThemedDialog {
	/**
	 * Read only in build, so set them before the dialog builds its view.
	 */
	public String title = "", message = "";
	private DialogResultListener listener;
	private TimePicker picker;

	public AddTimeDialog(Context context, String now, DialogResultListener listener, String colorName, String buttonStyle,
			String soundOn, String textSize, int appMode, String fontName) {
		super(context, colorName, buttonStyle, soundOn, textSize, fontName);
		this.listener = listener;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.title);
		addCaption(dialogLayout, this.message);
		this.picker = new TimePicker(this.context);
		this.picker.setIs24HourView(true);
		dialogLayout.addView(this.picker);
		dialogLayout.addView(createButton("OK", 1, LayoutParams.WRAP_CONTENT));
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		return dialogLayout;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, "");
		// %02d pads both parts, e.g. 9:05 becomes "0905", which is the form AppUtils.isTime
		// accepts.
		this.listener.onResult(String.format("%02d%02d", this.picker.getCurrentHour(), this.picker.getCurrentMinute()));
		this.dismiss();
	}
}
