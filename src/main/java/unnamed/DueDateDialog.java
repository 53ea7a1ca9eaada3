package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.stanlm.todoagenda.ToThePointActivity;

import java.util.LinkedHashMap;

/**
 * The next four weeks from today, two days a row, and "Just Later" (2100-01-01). Days that
 * already have tasks (the activity's datesWithTasks) are drawn yellow. The chosen date
 * (yyyy-MM-dd) goes to the callback; in reschedule mode the task extras.get("taskid") is moved to
 * it first. The context must be the ToThePointActivity.
 */
public final class DueDateDialog extends ThemedDialog {
	public int height = 400;
	public String title = "", tag = "";
	public LinkedHashMap<String, String> extras = new LinkedHashMap<String, String>();
	private InputCallback callback;
	private String language;
	private boolean reschedule;

	public DueDateDialog(Context context, String now, InputCallback callback, String colorName, String mode, boolean unlocked,
			String buttonStyle, int appMode, String soundOn, boolean reschedule, String textSize, String scheduleOption,
			String taskId, String deleteFlag, String fontName, String language) {
		super(context, colorName, buttonStyle, soundOn, textSize, fontName);
		this.callback = callback;
		this.reschedule = reschedule;
		this.language = language;
	}

	@Override
	View build() {
		LinearLayout dialogLayout = createLayout(this.title);
		addCaption(dialogLayout, this.tag);
		LinearLayout row = null;
		for (int i = 0; i < 28; i++) {
			String date = AppUtils.formatDate(i, false);
			if (i % 2 == 0) {
				row = new LinearLayout(this.context);
				row.setGravity(Gravity.CENTER);
				dialogLayout.addView(row);
			}
			row.addView(createDateButton(date, AppUtils.dayName(date, this.language) + "&nbsp;&nbsp;" + AppUtils.formatDate(date, this.language), 2));
		}
		dialogLayout.addView(createDateButton("2100-01-01", AppUtils.translate(this.language, "Just Later"), 1));
		dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));
		return scroll(dialogLayout);
	}

	/**
	 * Days that have tasks are drawn yellow.
	 */
	private Button createDateButton(String date, String label, int perRow) {
		Button b = createButton(Html.fromHtml(label), perRow, this.height * 40 / 960 * 200 / 100);
		b.setTextColor(((ToThePointActivity) this.context).datesWithTasks.containsKey(date) ? Color.YELLOW : Color.WHITE);
		b.setTag(date);
		b.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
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
