package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

/**
 * The tip and the total for amount at 10, 15, 18, 20 and 25 percent, one line each. A tap on a
 * line passes that total to the callback and closes the dialog.
 */
public final class TipSpreadDialog extends Dialog implements View.OnClickListener {
	public int width, height;
	public String title, tag;
	private Context context;
	private InputCallback callback;
	private String color, amount, soundOn, textSize, deleteFlag, fontName;

	public TipSpreadDialog(Context context, String now, InputCallback callback, String colorName, String amount, String soundOn,
			String textSize, String deleteFlag, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.height = 400;
		this.title = "";
		this.tag = "";
		this.context = context;
		this.callback = callback;
		this.color = colorName;
		this.amount = amount;
		this.soundOn = soundOn;
		this.textSize = textSize;
		this.deleteFlag = deleteFlag;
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

			double value = Double.parseDouble(this.amount);
			dialogLayout.addView(createLine("<b>" + String.format("%.2f", value) + "</b>", "", tf));
			int[] percents = { 10, 15, 18, 20, 25 };
			for (int p : percents) {
				double tip = value * p / 100;
				String total = String.format("%.2f", value + tip);
				dialogLayout.addView(createLine(p + "%: &nbsp;" + String.format("%.2f", tip) + " &nbsp; = &nbsp;<b>" + total + "</b>", total, tf));
			}
			dialogLayout.addView(createLine("<small><i>" + this.tag + "&nbsp;</i></small>", "", tf));
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			ScrollView scroll = new ScrollView(this.context);
			scroll.addView(dialogLayout);
			this.setContentView(scroll);
		} catch (Exception e) {
		}
	}

	/**
	 * A line with a total is tappable; its tag is the total.
	 */
	private TextView createLine(String html, String total, Typeface tf) {
		TextView t = new TextView(this.context);
		t.setTextColor(-1);
		t.setGravity(Gravity.CENTER);
		t.setPadding(10, 10, 10, 10);
		t.setText(Html.fromHtml(html));
		t.setTypeface(tf);
		t.setTextSize(Integer.parseInt(this.textSize));
		if (total.length() > 0) {
			t.setTag(total);
			t.setOnClickListener(this);
		}
		return t;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.playSound(this.soundOn, "buttonsmall", this.context, this.deleteFlag);
		this.callback.onInput((String) v.getTag());
		this.dismiss();
	}
}
