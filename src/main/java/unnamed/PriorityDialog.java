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

import com.stanlm.todoagenda.R;

/**
 * The task text and the numbers 1 to 9, three a row. The chosen digit goes to the listener, then
 * the dialog closes.
 */
public final class PriorityDialog extends Dialog implements View.OnClickListener {
	public int width;
	public String title;
	private Context context;
	private DialogResultListener listener;
	private String text, color, buttonStyle, soundOn, textSize, fontName;

	public PriorityDialog(Context context, String text, DialogResultListener listener, String colorName, String buttonStyle,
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

			TextView taskText = new TextView(this.context);
			taskText.setTextColor(-1);
			taskText.setGravity(Gravity.CENTER);
			taskText.setText(Html.fromHtml("<i>" + this.text + "&nbsp;</i>"));
			taskText.setTypeface(tf);
			taskText.setTextSize(Integer.parseInt(this.textSize));
			dialogLayout.addView(taskText);

			LinearLayout row = null;
			for (int n = 1; n <= 9; n++) {
				if (n % 3 == 1) {
					row = new LinearLayout(this.context);
					row.setGravity(Gravity.CENTER);
					dialogLayout.addView(row);
				}
				Button b = new Button(this.context);
				b.setLayoutParams(new LayoutParams((int)(this.width * 0.9 / 3.0), LayoutParams.WRAP_CONTENT));
				b.setTextColor(-1);
				b.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
				b.setText(String.valueOf(n));
				b.setTypeface(tf);
				b.setTextSize(Integer.parseInt(this.textSize));
				b.setOnClickListener(this);
				row.addView(b);
			}
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			this.setContentView(dialogLayout);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onClick(View v) {
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, "");
		this.listener.onResult(((Button) v).getText().toString());
		this.dismiss();
	}
}
