package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A title, a caption (tag, read as HTML) and one button per option, in the map's order. A tap
 * passes the option's label text to the callback and closes the dialog.
 */
public final class OptionListDialog extends ThemedDialog {
	public int height = 400;
	public String title = "", tag = "";
	private InputCallback callback;
	private LinkedHashMap<Integer, String> options;

	public OptionListDialog(Context context, InputCallback callback, LinkedHashMap<Integer, String> options, String colorName,
			String unused1, String buttonStyle, String textSize, boolean unused2, String fontName) {
		super(context, colorName, buttonStyle, null, textSize, fontName);
		this.callback = callback;
		this.options = options;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.title);
		// the tag may close and reopen the bold it sits in
		addCaption(dialogLayout, "<b>" + this.tag + "</b>").setPadding(10, 0, 10, 10);
		for (Map.Entry<Integer, String> option : this.options.entrySet()) {
			Button b = createButton(Html.fromHtml(option.getValue()), 1, LayoutParams.WRAP_CONTENT);
			b.setMinimumHeight(this.height * 40 / 960 * 250 / 100);
			b.setId(option.getKey());
			dialogLayout.addView(b);
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		}
		return scroll(dialogLayout);
	}

	@Override
	public final void onClick(View v) {
		this.callback.onInput(this.options.get(v.getId()));
		this.dismiss();
	}
}
