package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TimePicker;

import com.stanlm.todoagenda.R;

/**
 * A 24-hour time picker and OK. OK passes the time as "HHMM" to the listener and closes the
 * dialog.
 */
public final class AddTimeDialog extends Dialog implements View.OnClickListener {
	public int width;
	public String title, message;
	private Context context;
	private DialogResultListener listener;
	private String color, buttonStyle, soundOn, textSize, fontName;
	private TimePicker picker;

	public AddTimeDialog(Context context, String now, DialogResultListener listener, String colorName, String buttonStyle,
			String soundOn, String textSize, int appMode, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.title = "";
		this.message = "";
		this.context = context;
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

			TextView messageText = new TextView(this.context);
			messageText.setTextColor(-1);
			messageText.setText(Html.fromHtml(this.message));
			messageText.setTypeface(tf);
			messageText.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
			dialogLayout.addView(messageText);

			this.picker = new TimePicker(this.context);
			this.picker.setIs24HourView(true);
			dialogLayout.addView(this.picker);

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
		this.listener.onResult(String.format("%02d%02d", this.picker.getCurrentHour(), this.picker.getCurrentMinute()));
		this.dismiss();
	}
}
