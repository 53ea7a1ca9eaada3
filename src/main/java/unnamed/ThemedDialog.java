package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

/**
 * What the small dialogs share: the dialog theme, the colour, button look, text size and font, a
 * window without title bar and a vertical layout in the colour with the title on top.
 */
abstract class ThemedDialog extends Dialog implements View.OnClickListener {
	public int width = 400;
	Context context;
	String color, buttonStyle, soundOn, textSize, fontName;
	Typeface tf;

	ThemedDialog(Context context, String colorName, String buttonStyle, String soundOn, String textSize, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.context = context;
		this.color = colorName;
		this.buttonStyle = buttonStyle;
		this.soundOn = soundOn;
		this.textSize = textSize;
		this.fontName = fontName;
	}

	/**
	 * The dialog's content view, built on createLayout.
	 */
	abstract View build();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			this.tf = AppUtils.getTypeface(this.context, this.fontName);
			this.setContentView(build());
		} catch (Exception e) {
		}
	}

	/**
	 * A vertical layout in the colour, at least 90% of the width, with the title on top.
	 */
	LinearLayout createLayout(String title) {
		LinearLayout dialogLayout = new LinearLayout(this.context);
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		dialogLayout.setBackgroundColor(AppUtils.colorOf(this.color));
		dialogLayout.setMinimumWidth((int)(this.width * 0.9));
		dialogLayout.setGravity(Gravity.CENTER);
		dialogLayout.addView(AppUtils.createTitleView(this.context, title, this.width, this.tf, this.textSize, 90));
		return dialogLayout;
	}

	/**
	 * Adds a caption (read as HTML) a step smaller than the text.
	 */
	TextView addCaption(LinearLayout dialogLayout, String html) {
		TextView t = new TextView(this.context);
		t.setTextColor(Color.WHITE);
		t.setText(Html.fromHtml(html));
		t.setTypeface(this.tf);
		t.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
		dialogLayout.addView(t);
		return t;
	}

	/**
	 * A button in the colour and button style; perRow buttons share 90% of the width. A tap goes
	 * to onClick.
	 */
	Button createButton(CharSequence text, int perRow, int height) {
		Button b = new Button(this.context);
		b.setLayoutParams(new LayoutParams((int)(this.width * 0.9 / perRow), height));
		b.setTextColor(Color.WHITE);
		b.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
		b.setText(text);
		b.setTypeface(this.tf);
		b.setTextSize(Integer.parseInt(this.textSize));
		b.setOnClickListener(this);
		return b;
	}

	View scroll(View content) {
		ScrollView scroll = new ScrollView(this.context);
		scroll.addView(content);
		return scroll;
	}
}
