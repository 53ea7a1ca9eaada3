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

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A title, a caption (tag, read as HTML) and one button per option, in the map's order. A tap
 * passes the option's label text to the callback and closes the dialog.
 */
public final class OptionListDialog extends Dialog implements View.OnClickListener {
	public int width, height;
	public String title, tag;
	private Context context;
	private InputCallback callback;
	private LinkedHashMap<Integer, String> options;
	private String color, buttonStyle, textSize, fontName;

	public OptionListDialog(Context context, InputCallback callback, LinkedHashMap<Integer, String> options, String colorName,
			String unused1, String buttonStyle, String textSize, boolean unused2, String fontName) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.height = 400;
		this.title = "";
		this.tag = "";
		this.context = context;
		this.callback = callback;
		this.options = options;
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
			dialogLayout.addView(AppUtils.createTitleView(this.context, this.title, this.width, tf, this.textSize, 90));

			// the tag may close and reopen the bold it sits in
			TextView tagText = new TextView(this.context);
			tagText.setTextColor(-1);
			tagText.setPadding(10, 0, 10, 10);
			tagText.setText(Html.fromHtml("<b>" + this.tag + "</b>"));
			tagText.setTypeface(tf);
			tagText.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
			dialogLayout.addView(tagText);

			for (Map.Entry<Integer, String> option : this.options.entrySet()) {
				Button b = new Button(this.context);
				b.setLayoutParams(new LayoutParams((int)(this.width * 0.9), LayoutParams.WRAP_CONTENT));
				b.setMinimumHeight(this.height * 40 / 960 * 250 / 100);
				b.setTextColor(-1);
				b.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
				b.setId(option.getKey());
				b.setText(Html.fromHtml(option.getValue()));
				b.setTypeface(tf);
				b.setTextSize(Integer.parseInt(this.textSize));
				b.setOnClickListener(this);
				dialogLayout.addView(b);
				dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
			}

			ScrollView scroll = new ScrollView(this.context);
			scroll.addView(dialogLayout);
			this.setContentView(scroll);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onClick(View v) {
		this.callback.onInput(this.options.get(v.getId()));
		this.dismiss();
	}
}
