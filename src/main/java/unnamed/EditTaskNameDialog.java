package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.stanlm.todoagenda.R;

/**
 * A text box holding the task text and OK. OK passes the edited text to the listener and closes
 * the dialog.
 */
public final class EditTaskNameDialog extends Dialog implements View.OnClickListener {
	public int width;
	public String title;
	private Context context;
	private DialogResultListener listener;
	private String text, color, buttonStyle, soundOn, textSize, fontName;
	private EditText input;

	public EditTaskNameDialog(Context context, String text, DialogResultListener listener, String colorName, String buttonStyle,
			int appMode, String soundOn, String textSize, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.title = "";
		this.context = context;
		this.text = text;
		this.listener = listener;
		this.color = colorName;
		this.buttonStyle = buttonStyle;
		this.soundOn = soundOn;
		this.textSize = textSize;
		this.fontName = fontName;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			Typeface tf = AppUtils.getTypeface(this.context, this.fontName);
			LinearLayout dialogLayout = new LinearLayout(this.context);
			dialogLayout.setOrientation(LinearLayout.VERTICAL);
			dialogLayout.setBackgroundColor(AppUtils.colorOf(this.color));
			dialogLayout.setMinimumWidth((int)(this.width * 0.9));
			dialogLayout.setGravity(Gravity.CENTER);
			dialogLayout.addView(AppUtils.createTitleView(this.context, this.title, this.width, tf, this.textSize, 90));

			this.input = new EditText(this.context);
			this.input.setLayoutParams(new LayoutParams((int)(this.width * 0.9), LayoutParams.WRAP_CONTENT));
			this.input.setText(this.text);
			this.input.setTypeface(tf);
			this.input.setTextSize(Integer.parseInt(this.textSize));
			dialogLayout.addView(this.input);
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			Button ok = new Button(this.context);
			ok.setLayoutParams(new LayoutParams((int)(this.width * 0.9), LayoutParams.WRAP_CONTENT));
			ok.setTextColor(-1);
			ok.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
			ok.setText("OK");
			ok.setTypeface(tf);
			ok.setTextSize(Integer.parseInt(this.textSize));
			ok.setOnClickListener(this);
			dialogLayout.addView(ok);
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			this.setContentView(dialogLayout);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onClick(View v) {
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, "");
		this.listener.onResult(this.input.getText().toString());
		this.dismiss();
	}
}
