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
import android.widget.ScrollView;
import android.widget.TextView;

import com.stanlm.todoagenda.R;

/**
 * English, Spanish, German and Italian, each with its flag. The chosen language's code ("eng",
 * "spa", "ger", "ita") goes to the callback, then the dialog closes.
 */
public final class LanguageDialog extends Dialog implements View.OnClickListener {
	public int width, height;
	public String cancelHint, message;
	private Context context;
	private InputCallback callback;
	private String color, buttonStyle, textSize, fontName;

	public LanguageDialog(Context context, InputCallback callback, String colorName, String buttonStyle, String textSize,
			boolean unused, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.height = 400;
		this.cancelHint = "";
		this.message = "";
		this.context = context;
		this.callback = callback;
		this.color = colorName;
		this.buttonStyle = buttonStyle;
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
			dialogLayout.addView(AppUtils.createTitleView(this.context, this.cancelHint, this.width, tf, this.textSize, 90));

			TextView messageText = new TextView(this.context);
			messageText.setTextColor(-1);
			messageText.setPadding(10, 0, 10, 10);
			messageText.setText(Html.fromHtml(this.message));
			messageText.setTypeface(tf);
			messageText.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
			dialogLayout.addView(messageText);

			dialogLayout.addView(createLanguageButton("English", R.drawable.flagusa, "eng", tf));
			dialogLayout.addView(createLanguageButton("Spanish", R.drawable.flagspain, "spa", tf));
			dialogLayout.addView(createLanguageButton("German", R.drawable.flaggermany, "ger", tf));
			dialogLayout.addView(createLanguageButton("Italian", R.drawable.flagitaly, "ita", tf));

			ScrollView scroll = new ScrollView(this.context);
			scroll.addView(dialogLayout);
			this.setContentView(scroll);
		} catch (Exception e) {
		}
	}

	/**
	 * The flag sits left of the name; the button's tag is the language code.
	 */
	private LinearLayout createLanguageButton(String name, int flag, String code, Typeface tf) {
		LinearLayout cell = new LinearLayout(this.context);
		cell.setPadding(0, 5, 0, 5);
		Button b = new Button(this.context);
		b.setLayoutParams(new LayoutParams((int)(this.width * 0.9), this.height * 40 / 960 * 250 / 100));
		b.setTextColor(-1);
		b.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
		b.setCompoundDrawablesWithIntrinsicBounds(flag, 0, 0, 0);
		b.setText(name);
		b.setTag(code);
		b.setTypeface(tf);
		b.setTextSize(Integer.parseInt(this.textSize));
		b.setOnClickListener(this);
		cell.addView(b);
		return cell;
	}

	@Override
	public final void onClick(View v) {
		this.callback.onInput((String) v.getTag());
		this.dismiss();
	}
}
