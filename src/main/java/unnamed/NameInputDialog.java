/*
 * Builds a one-line text entry dialog on ThemedDialog: build() lays out the caption, the box and
 * an OK button, and onClick reads the box, may store a task, passes the text on and closes. The
 * public height, title and tag and the inherited width are read by build(), so callers set them
 * right after construction, as SettingsFragment does.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * A text box and OK. In the task modes the typed text is added as a task due on presetDate ("" is
 * today) before the callback gets it; on the memo screen and in code mode only the callback gets
 * it. Code mode hides the typed characters. Empty text adds nothing.
 */
public final class NameInputDialog extends ThemedDialog {
	public int height = 400;
	public String title = "", tag = "";
	private InputCallback callback;
	private String presetDate, deleteFlag;
	private boolean unlocked, codeMode;
	private int appMode;
	private EditText input;

	public NameInputDialog(Context context, InputCallback callback, String colorName, String presetDate, boolean unlocked,
			String buttonStyle, int appMode, String soundOn, boolean allowEdit, String textSize, boolean editExisting,
			boolean codeMode, String dialogMode, String deleteFlag, String iconSize, String fontName) {
		super(context, colorName, buttonStyle, soundOn, textSize, fontName);
		this.callback = callback;
		this.presetDate = presetDate;
		this.unlocked = unlocked;
		this.appMode = appMode;
		this.codeMode = codeMode;
		this.deleteFlag = deleteFlag;
	}

	@Override
	View build() {
		// Asks for the soft keyboard to stay visible so the box can be typed into at once.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		LinearLayout dialogLayout = createLayout(this.title);
		addCaption(dialogLayout, this.tag);

		this.input = new EditText(this.context);
		// The box takes 90% of the width the caller set, e.g. 540 gives 486 pixels.
		this.input.setLayoutParams(new LayoutParams((int)(this.width * 0.9), LayoutParams.WRAP_CONTENT));
		this.input.setSingleLine(true);
		if (this.codeMode)
			this.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		this.input.setTypeface(this.tf);
		// textSize is a string setting; a value that is not a whole number makes parseInt throw.
		this.input.setTextSize(Integer.parseInt(this.textSize));
		dialogLayout.addView(this.input);
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

		// Integer arithmetic truncates at each step: height 400 gives 400*40/960 = 16, then
		// 16*250/100 = 40; height 960 gives 100.
		dialogLayout.addView(createButton("OK", 1, this.height * 40 / 960 * 250 / 100));
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		return scroll(dialogLayout);
	}

	@Override
	public final void onClick(View v) {
		String text = this.input.getText().toString();
		// Length and codeMode are tested before the mode list, so an entry typed in code mode
		// never reaches the task table, whatever the mode.
		if (text.length() > 0 && !this.codeMode && (this.appMode == AppUtils.TYPE_TODO || this.appMode == AppUtils.TYPE_BEACH
				|| this.appMode == 6641 || this.appMode == 6642 || this.appMode == AppUtils.TYPE_NASA
				|| this.appMode == AppUtils.TYPE_KLINGON || this.appMode == AppUtils.TYPE_EARTHLINGS)) {
			AppUtils.playSound(this.soundOn, "add", this.context, this.deleteFlag);
			AppUtils.addTask(this.context, false, text, this.presetDate, "", "", "", "", this.unlocked, false);
		}
		// The callback runs on every tap, so it also receives an empty string, a code, or text
		// that was just stored as a task.
		this.callback.onInput(text);
		this.dismiss();
	}
}
