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
import com.stanlm.todoagenda.ToThePointActivity;

import java.util.LinkedHashMap;

/**
 * The next four weeks from today, two days a row, and "Just Later" (2100-01-01). Days that
 * already have tasks (the activity's datesWithTasks) are drawn yellow. The chosen date
 * (yyyy-MM-dd) goes to the callback; in reschedule mode the task extras.get("taskid") is moved to
 * it first. The context must be the ToThePointActivity.
 */
public final class DueDateDialog extends Dialog implements View.OnClickListener {
	public int width, height;
	public String title, tag;
	public LinkedHashMap<String, String> extras;
	private Context context;
	private InputCallback callback;
	private String color, buttonStyle, soundOn, textSize, fontName, language;
	private boolean reschedule;

	public DueDateDialog(Context context, String now, InputCallback callback, String colorName, String mode, boolean unlocked,
			String buttonStyle, int appMode, String soundOn, boolean reschedule, String textSize, String scheduleOption,
			String taskId, String deleteFlag, String fontName, String language) {
		super(context, R.style.ThemeDialogCustom);
		this.width = 400;
		this.height = 400;
		this.title = "";
		this.tag = "";
		this.extras = new LinkedHashMap<String, String>();
		this.context = context;
		this.callback = callback;
		this.color = colorName;
		this.buttonStyle = buttonStyle;
		this.soundOn = soundOn;
		this.reschedule = reschedule;
		this.textSize = textSize;
		this.fontName = fontName;
		this.language = language;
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

			TextView tagText = new TextView(this.context);
			tagText.setTextColor(-1);
			tagText.setText(Html.fromHtml(this.tag));
			tagText.setTypeface(tf);
			tagText.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
			dialogLayout.addView(tagText);

			LinearLayout row = null;
			for (int i = 0; i < 28; i++) {
				String date = AppUtils.formatDate(i, false);
				if (i % 2 == 0) {
					row = new LinearLayout(this.context);
					row.setGravity(Gravity.CENTER);
					dialogLayout.addView(row);
				}
				row.addView(createDateButton(date, AppUtils.dayName(date, this.language) + "&nbsp;&nbsp;" + AppUtils.formatDate(date, this.language), 2, tf));
			}
			dialogLayout.addView(createDateButton("2100-01-01", AppUtils.translate(this.language, "Just Later"), 1, tf));
			dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

			ScrollView scroll = new ScrollView(this.context);
			scroll.addView(dialogLayout);
			this.setContentView(scroll);
		} catch (Exception e) {
		}
	}

	/**
	 * perRow buttons share 90% of the width. Days that have tasks are drawn yellow.
	 */
	private Button createDateButton(String date, String label, int perRow, Typeface tf) {
		Button b = new Button(this.context);
		b.setLayoutParams(new LayoutParams((int)(this.width * 0.9 / perRow), this.height * 40 / 960 * 200 / 100));
		b.setTextColor(((ToThePointActivity) this.context).datesWithTasks.containsKey(date) ? Color.YELLOW : -1);
		b.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_" + this.color + "_xml", null, null));
		b.setTag(date);
		b.setText(Html.fromHtml(label));
		b.setTypeface(tf);
		b.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
		b.setOnClickListener(this);
		return b;
	}

	@Override
	public final void onClick(View v) {
		try {
			String date = (String) v.getTag();
			AppUtils.playSound(this.soundOn, "buttonsmall", this.context, "");
			if (this.reschedule) {
				DatabaseHelper dbHelper = new DatabaseHelper(this.context);
				dbHelper.open();
				dbHelper.db.execSQL("update tbldata set duedate=? where _id=?;", new Object[] { date, this.extras.get("taskid") });
				dbHelper.db.close();
			}
			this.callback.onInput(date);
			this.dismiss();
		} catch (Exception e) {
		}
	}
}
