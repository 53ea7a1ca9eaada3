package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

/**
 * A text box and OK. In the task modes the typed text is added as a task due on presetDate ("" is
 * today) before the callback gets it; on the memo screen and in code mode only the callback gets
 * it. Code mode hides the typed characters. Empty text adds nothing.
 */
public final class NameInputDialog extends Dialog implements View.OnClickListener {
	public int width, height;
	public String title, tag;
	private Context context;
	private InputCallback callback;
	private String color, presetDate, buttonStyle, soundOn, textSize, deleteFlag, fontName;
	private boolean unlocked, codeMode;
	private int appMode;
	private EditText input;

	public NameInputDialog(Context context, InputCallback callback, String colorName, String presetDate, boolean unlocked,
			String buttonStyle, int appMode, String soundOn, boolean allowEdit, String textSize, boolean editExisting,
			boolean codeMode, String dialogMode, String deleteFlag, String iconSize, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.height = 400;
		this.title = "";
		this.tag = "";
		this.context = context;
		this.callback = callback;
		this.color = colorName;
		this.presetDate = presetDate;
		this.unlocked = unlocked;
		this.buttonStyle = buttonStyle;
		this.appMode = appMode;
		this.soundOn = soundOn;
		this.textSize = textSize;
		this.codeMode = codeMode;
		this.deleteFlag = deleteFlag;
		this.fontName = fontName;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		try {
			Typeface tf = AppUtils.getTypeface(this.context, this.fontName);
			LinearLayout dialogLayout = new LinearLayout(this.context);
			dialogLayout.setOrientation(LinearLayout.VERTICAL);
			dialogLayout.setBackgroundColor(AppUtils.colorOf(this.color));
			dialogLayout.setMinimumWidth((int)(this.width * 0.9));
			dialogLayout.setGravity(Gravity.CENTER);
			dialogLayout.addView(AppUtils.createTitleView(this.context, this.title, this.width, tf, this.textSize, 90));

			TextView tagText = new TextView(this.context);
			tagText.setTextColor(-1);
			tagText.setText(Html.fromHtml(this.tag));
			tagText.setTypeface(tf);
			tagText.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
			dialogLayout.addView(tagText);

			this.input = new EditText(this.context);
			this.input.setLayoutParams(new LayoutParams((int)(this.width * 0.9), LayoutParams.WRAP_CONTENT));
			this.input.setSingleLine(true);
			if (this.codeMode)
				this.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.input.setTypeface(tf);
			this.input.setTextSize(Integer.parseInt(this.textSize));
			dialogLayout.addView(this.input);
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			Button ok = new Button(this.context);
			ok.setLayoutParams(new LayoutParams((int)(this.width * 0.9), this.height * 40 / 960 * 250 / 100));
			ok.setTextColor(-1);
			ok.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
			ok.setText("OK");
			ok.setTypeface(tf);
			ok.setTextSize(Integer.parseInt(this.textSize));
			ok.setOnClickListener(this);
			dialogLayout.addView(ok);
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			ScrollView scroll = new ScrollView(this.context);
			scroll.addView(dialogLayout);
			this.setContentView(scroll);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onClick(View v) {
		String text = this.input.getText().toString();
		if (text.length() > 0 && !this.codeMode && (this.appMode == AppUtils.TYPE_TODO || this.appMode == AppUtils.TYPE_BEACH
				|| this.appMode == 6641 || this.appMode == 6642 || this.appMode == AppUtils.TYPE_NASA
				|| this.appMode == AppUtils.TYPE_KLINGON || this.appMode == AppUtils.TYPE_EARTHLINGS)) {
			AppUtils.playSound(this.soundOn, "add", this.context, this.deleteFlag);
			AppUtils.addTask(this.context, false, text, this.presetDate, "", "", "", "", this.unlocked, false);
		}
		this.callback.onInput(text);
		this.dismiss();
	}
}
