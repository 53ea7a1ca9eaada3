package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.stanlm.todoagenda.R;

/**
 * English, Spanish, German and Italian, each with its flag. The chosen language's code ("eng",
 * "spa", "ger", "ita") goes to the callback, then the dialog closes.
 */
public final class LanguageDialog extends ThemedDialog {
	public int height = 400;
	public String cancelHint = "", message = "";
	private InputCallback callback;

	public LanguageDialog(Context context, InputCallback callback, String colorName, String buttonStyle, String textSize,
			boolean unused, String fontName) {
		super(context, colorName, buttonStyle, null, textSize, fontName);
		this.callback = callback;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.cancelHint);
		addCaption(dialogLayout, this.message).setPadding(10, 0, 10, 10);
		dialogLayout.addView(createLanguageButton("English", R.drawable.flagusa, "eng"));
		dialogLayout.addView(createLanguageButton("Spanish", R.drawable.flagspain, "spa"));
		dialogLayout.addView(createLanguageButton("German", R.drawable.flaggermany, "ger"));
		dialogLayout.addView(createLanguageButton("Italian", R.drawable.flagitaly, "ita"));
		return scroll(dialogLayout);
	}

	/**
	 * The flag sits left of the name; the button's tag is the language code.
	 */
	private LinearLayout createLanguageButton(String name, int flag, String code) {
		LinearLayout cell = new LinearLayout(this.context);
		cell.setPadding(0, 5, 0, 5);
		Button b = createButton(name, 1, this.height * 40 / 960 * 250 / 100);
		b.setCompoundDrawablesWithIntrinsicBounds(flag, 0, 0, 0);
		b.setTag(code);
		cell.addView(b);
		return cell;
	}

	@Override
	public final void onClick(View v) {
		this.callback.onInput((String) v.getTag());
		this.dismiss();
	}
}
