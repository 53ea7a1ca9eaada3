/*
 * Shows a scrollable options dialog for one stored task: a note box with a save button, a
 * highlight toggle, +1 day, week and month reschedule buttons, a chosen-date button, delete, and
 * three alert checkboxes. The constructor only stores the task's values in package-visible fields;
 * onCreate builds the views and gives each button and checkbox a small listener object that reads
 * and changes those same fields. Most changes go straight to the tbldata table through
 * DatabaseHelper, and the caller hears of them through listener.onResult with a result string.
 * Deleting runs through run(), which posts to a TaskDeleteHandler that does the work later.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ViewCheckbox;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Runnable only so a caller can schedule run(); the fields below are package-visible because the
 * separate listener and handler classes read and write them directly.
 */
public final class TaskOptionsDialog extends Dialog implements Runnable {
	/**
	 * zorder -2 marks a highlighted task; toggleHighlight restores -1 for tasks whose text starts
	 * with a time and 0 otherwise. selectedId holds the last clicked view id, or the alarm number
	 * 1 to 3 set by showAddTimeDialog.
	 */
	int zorder, selectedId;
	Context context;
	public int width, height;
	public String title, tag;
	String textSize;
	private String language;
	/**
	 * alarm1 to alarm3 count as on only when equal to "1"; taskId and taskText are pasted into SQL
	 * text, and date is read as yyyy-MM-dd by getRescheduledDate.
	 */
	String color, taskId, taskText, date, noteText, buttonStyle, alarm1, alarm2, alarm3, extraText, deleteFlag, tableName, fontName;
	int priority;
	boolean enabled;
	DialogResultListener listener;
	private String reminderTime1, reminderTime2, reminderTime3;
	
	/**
	 * Only stores values: the defaults set first are overwritten by the arguments, and no views
	 * exist until onCreate runs on the first show, so width, height and title can still be changed
	 * after construction.
	 */
	public TaskOptionsDialog(Context context, DialogResultListener listener, String colorName, String taskId, String taskText, 
			String date, String noteText, int zorder, boolean red, boolean enabled, String buttonStyle, 
			int priority, String tableName, String textSize, String alarm1, String alarm2, String alarm3,
			String reminderTime1, String reminderTime2, String reminderTime3, String extraText, String deleteFlag, 
			String fontName, String language) {
	    super(context, R.style.ThemeDialogCustom);
	    this.selectedId = 0;
	    this.width = 400;
	    this.height = 400;
	    this.title = "dialog title";
	    this.color = "";
	    this.taskId = "";
	    this.taskText = "";
	    this.date = "";
	    this.noteText = "";
	    this.zorder = 0;
	    this.enabled = true;
	    this.buttonStyle = "0";
	    this.alarm1 = "";
	    this.alarm2 = "";
	    this.alarm3 = "";
	    this.reminderTime1 = "";
	    this.reminderTime2 = "";
	    this.reminderTime3 = "";
	    this.extraText = "";
		this.context = context;
		this.color = colorName;
		this.listener = listener;
		this.taskId = taskId;
		this.taskText = taskText;
		this.date = date;
		this.noteText = noteText;
		this.zorder = zorder;
		this.enabled = enabled;
		this.buttonStyle = buttonStyle;
		this.priority = priority;
		this.tableName = tableName;
		this.textSize = textSize;
		this.alarm1 = alarm1;
		this.alarm2 = alarm2;
		this.alarm3 = alarm3;
		this.reminderTime1 = reminderTime1;
		this.reminderTime2 = reminderTime2;
		this.reminderTime3 = reminderTime3;
		this.extraText = extraText;
		this.deleteFlag = deleteFlag;
		this.fontName = fontName;
		this.language = language; 
	}
   	
    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys adjust the music stream while the dialog has focus.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Keeps the soft keyboard hidden on open even though the note box is editable.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Any exception while building, such as a non-numeric textSize in parseInt, is swallowed
		// and leaves the dialog with no content view.
		try {
			// set font
	    	Typeface tf = AppUtils.getTypeface(this.context, fontName);
		    LinearLayout dialogLayout = new LinearLayout(this.context);
		    dialogLayout.setOrientation(LinearLayout.VERTICAL);
		    dialogLayout.setBackgroundColor(AppUtils.colorOf(this.color));
		    dialogLayout.setMinimumWidth((int)(this.width * 0.9));
		    dialogLayout.setGravity(Gravity.CENTER);
			// Has to come before setContentView, which is deferred to the end of this block.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        int tmpHeight = 90;

	        // set title
	        View titleText = AppUtils.createTitleView(this.context, this.title, this.width, tf, this.textSize, tmpHeight);
		    // Tapping the title goes to HeaderClickListener, which holds this dialog.
		    titleText.setOnClickListener(new HeaderClickListener(this, (byte) 0));
		    dialogLayout.addView(titleText);
	    	
	        // set spacer
	        dialogLayout.addView(AppUtils.createSpacer(this.context, 10, 10));

	        // set common heights
		 	int mainWidth = this.width;
		    // Base unit for button heights, scaled from a 960-pixel reference: height 400 gives
		    // 400*40/960 = 16, so full-width buttons get 16*250/100 = 40 pixels and the reschedule
		    // row 32.
		    int height250 = this.height * 40 / 960;
		    
	        // set note textbox
	    	LinearLayout lCell = new LinearLayout(this.context);
	        // Most rows use 90% of the dialog width, e.g. 360 pixels for width 400.
	        lCell.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9), LayoutParams.WRAP_CONTENT));
		    lCell.setOrientation(LinearLayout.VERTICAL);
		    lCell.setGravity(Gravity.CENTER);
		    EditText t = new EditText(this.context);
	    	t.setText(this.noteText);
	    	// 116 is unique in this layout; the buttons below share id 100 and the checkboxes use
	    	// 1801 to 1803.
	    	t.setId(116);
	        // -1 is opaque white as an ARGB int.
	        t.setTextColor(-1);
	        t.setGravity(Gravity.TOP);
	        t.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.but0_gray));
	        t.setMinimumHeight(this.height / 8);
	    	t.setPadding(10, 0, 15, 0);
	    	t.setTypeface(tf);
	    	// The note text is one step larger than the buttons' text.
	    	t.setTextSize(Integer.parseInt(this.textSize) + AppUtils.textSizeStep);
	    	lCell.addView(t);
		    dialogLayout.addView(lCell);

		    // set save note button
	    	LinearLayout noteRow = new LinearLayout(this.context);
		    noteRow.setGravity(Gravity.CENTER);
	        Button noteButton = new Button(this.context);
	        noteButton.setGravity(Gravity.CENTER);
	    	noteButton.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9), height250 * 250 / 100));
	    	noteButton.setTextColor(-1);
	        // The background drawable name comes from the style and color, e.g. style "0" and
	        // color "blue" give but0_blue_xml; getIdentifier returns 0 for an unknown name, which
	        // clears the background.
	        String dr = "but" + this.buttonStyle + "_" + this.color + "_xml";
	        noteButton.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + dr, null, null));
	    	noteButton.setId(100);
	    	noteButton.setOnClickListener(new SaveClickListener(this, (byte) 0));
	    	// Labels go through AppUtils.translate with the stored language and are parsed as
	    	// HTML, so markup in a translation is rendered.
	    	noteButton.setText(Html.fromHtml(AppUtils.translate(this.language, "Save Note")));
	    	noteButton.setTypeface(tf);
	    	noteButton.setTextSize(Integer.parseInt(this.textSize));
	    	noteRow.addView(noteButton);
		    dialogLayout.addView(noteRow);
	        
		    // add spacer
		    LinearLayout spacer1 = new LinearLayout(this.context);
		    spacer1.setLayoutParams(new LayoutParams(10, 10));
		    dialogLayout.addView(spacer1);
		    
		    // set highlight task button
	    	LinearLayout highlightRow = new LinearLayout(this.context);
		    highlightRow.setGravity(Gravity.CENTER);
	        Button highlightButton = new Button(this.context);
	        highlightButton.setGravity(Gravity.CENTER);
	    	highlightButton.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9), height250 * 250 / 100));
	    	highlightButton.setTextColor(-1);
	    	// zorder -2 means the task is highlighted, so the same button offers the reverse
	    	// action.
	    	if (this.zorder != -2)
	    		highlightButton.setText(Html.fromHtml(AppUtils.translate(this.language, "Highlight Task")));
	    	else
	    		highlightButton.setText(Html.fromHtml(AppUtils.translate(this.language, "Un-highlight Task")));
	        dr = "but" + this.buttonStyle + "_" + this.color + "_xml";
	        highlightButton.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + dr, null, null));
	    	// Another button with id 100; findViewById(100) returns whichever of them the search
	    	// meets first.
	    	highlightButton.setId(100);
	    	highlightButton.setOnClickListener(new HighlightClickListener(this, (byte) 0));
	    	highlightButton.setTypeface(tf);
	    	highlightButton.setTextSize(Integer.parseInt(this.textSize));
	    	highlightRow.addView(highlightButton);
		    dialogLayout.addView(highlightRow);
	        
		    // add spacer
		    LinearLayout spacer2 = new LinearLayout(this.context);
		    spacer2.setLayoutParams(new LayoutParams(10, 10));
		    dialogLayout.addView(spacer2);
		    
		    // set reschedule buttons
		    LinearLayout reRow = new LinearLayout(this.context);
		    reRow.setOrientation(LinearLayout.HORIZONTAL);
    	    reRow.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9), LayoutParams.WRAP_CONTENT));

	        // add daily reschedule button
		    Button reButton1 = new Button(this.context);
		    reButton1.setGravity(Gravity.CENTER);
		    // Three buttons share the 90% row: width 400 gives (int)(400*0.9/3.0) = 120 pixels
		    // each.
		    reButton1.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9 / 3.0), height250 * 200 / 100));
		    reButton1.setTextColor(-1);
		    reButton1.setText(Html.fromHtml("+" + 1 + " " + AppUtils.translate(this.language, "Day")));
	        dr = "but" + this.buttonStyle + "_" + this.color + "_xml";
		    reButton1.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + dr, null, null));
		    reButton1.setOnClickListener(new RescheduleDayListener(this, (byte) 0));
		    reButton1.setTypeface(tf);
		    reButton1.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep * 2);
		    reRow.addView(reButton1);
		    
	        // add weekly reschedule button
		    reButton1 = new Button(this.context);
		    reButton1.setGravity(Gravity.CENTER);
		    reButton1.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9 / 3.0), height250 * 200 / 100));
		    reButton1.setTextColor(-1);
		    reButton1.setText(Html.fromHtml("+" + 1 + " " + AppUtils.translate(this.language, "Week")));
	        dr = "but" + this.buttonStyle + "_" + this.color + "_xml";
		    reButton1.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + dr, null, null));
		    reButton1.setOnClickListener(new RescheduleWeekListener(this, (byte) 0));
		    reButton1.setTypeface(tf);
		    reButton1.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep * 2);
		    reRow.addView(reButton1);

	        // add monthly reschedule button
		    reButton1 = new Button(this.context);
		    reButton1.setGravity(Gravity.CENTER);
		    reButton1.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9 / 3.0), height250 * 200 / 100));
		    reButton1.setTextColor(-1);
		    reButton1.setText(Html.fromHtml("+" + 1 + " " + AppUtils.translate(this.language, "Month")));
	        dr = "but" + this.buttonStyle + "_" + this.color + "_xml";
		    reButton1.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + dr, null, null));
		    reButton1.setOnClickListener(new RescheduleMonthListener(this, (byte) 0));
		    reButton1.setTypeface(tf);
		    reButton1.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep * 2);
		    reRow.addView(reButton1);

	        // add reschedule button row
		    dialogLayout.addView(reRow);
	        
		    // add spacer
		    LinearLayout spacer4 = new LinearLayout(this.context);
		    spacer4.setLayoutParams(new LayoutParams(5, 5));
		    dialogLayout.addView(spacer4);
		    
		    // set specific date reschedule button
	    	lCell = new LinearLayout(this.context);
		    lCell.setGravity(Gravity.CENTER);
	        reButton1 = new Button(this.context);
	        reButton1.setGravity(Gravity.CENTER);
	        reButton1.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9), height250 * 250 / 100));
	        reButton1.setTextColor(-1);
	        reButton1.setText(Html.fromHtml(AppUtils.translate(this.language, "Choose Reschedule Date")));
	        dr = "but" + this.buttonStyle + "_" + this.color + "_xml";
	        reButton1.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/" + dr, null, null));
	        reButton1.setId(100);
	        // Picking an exact date is handed to RescheduleDateClickListener, while the +1 Day and
	        // +1 Week listeners compute their dates with getRescheduledDate.
	        reButton1.setOnClickListener(new RescheduleDateClickListener(this, (byte) 0));
	    	reButton1.setTypeface(tf);
	    	reButton1.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
	        lCell.addView(reButton1);
	        dialogLayout.addView(lCell);

	        // add spacer
		    LinearLayout spacer5 = new LinearLayout(this.context);
		    spacer5.setLayoutParams(new LayoutParams(10, 10));
		    dialogLayout.addView(spacer5);

		    // set delete button
	    	LinearLayout deleteRow = new LinearLayout(this.context);
		    deleteRow.setGravity(Gravity.CENTER);
	        Button deleteButton = new Button(this.context);
	        deleteButton.setGravity(Gravity.CENTER);
	    	deleteButton.setLayoutParams(new LayoutParams((int)(mainWidth * 0.9), height250 * 250 / 100));
	    	deleteButton.setTextColor(-1);
	    	deleteButton.setText(Html.fromHtml(AppUtils.translate(this.language, "DELETE")));
	        // The delete button is red whatever the dialog color, using only the button style in
	        // the drawable name.
	        deleteButton.setBackgroundResource(this.context.getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + this.buttonStyle + "_red_xml", null, null));
	    	deleteButton.setId(100);
	    	deleteButton.setOnClickListener(new DeleteClickListener(this, (byte) 0));
	    	deleteButton.setTypeface(tf);
	    	deleteButton.setTextSize(Integer.parseInt(this.textSize));
	    	deleteRow.addView(deleteButton);
		    dialogLayout.addView(deleteRow);
	        
		    // add spacer
		    LinearLayout spacer6 = new LinearLayout(this.context);
		    spacer6.setLayoutParams(new LayoutParams(10, 10));
		    dialogLayout.addView(spacer6);

			// add notification title
			LinearLayout alarmColumn = AppUtils.createLayout(context, "vert", 9 * width / 10, 0, Gravity.CENTER, 0, 0);
		    TextView ut = new TextView(this.context);
		    ut.setTextColor(-1);
		    ut.setText(Html.fromHtml("Notification Alert:"));
		    ut.setPadding(10, 0, 0, 0);
		    ut.setTypeface(tf);
	    	ut.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep);
		    alarmColumn.addView(ut);
		    
			// set checkbox size
		    int checkboxSize = width * 50 / 540; 
		    int checkboxBackSize = width * 75 / 540; 

		    // add three checkboxes with text beside them in a row layout
		    LinearLayout alertRow = AppUtils.createLayout(context, "horz", 9 * width / 10, 0, Gravity.CENTER, 0, 0);
		    
		    // create alert1
		    LinearLayout alertCell = AppUtils.createLayout(context, "horz", 9 * width / 10 / 3, 0, Gravity.CENTER, 0, 0);
			ViewCheckbox cb;
			// Only "1" starts checked; "0", "" or any other value starts unchecked.
			if (this.alarm1.equals("1"))
				cb = new ViewCheckbox(context, null, checkboxSize, 1, color);
			else
				cb = new ViewCheckbox(context, null, checkboxSize, 0, color);
			// The alarm listeners pass this id to toggleAlarm1 to toggleAlarm3, which look the
			// checkbox up again by it.
			cb.setId(1801);
			cb.setLayoutParams(new LayoutParams(checkboxBackSize, checkboxBackSize));
			cb.setOnClickListener(new Alarm1ClickListener(this, (byte) 0));
			alertCell.addView(cb);
		    TextView text = new TextView(this.context);
			text.setTextColor(-1);
			// The label is the formatted reminder offset over a second line reading before.
			text.setText(Html.fromHtml(AppUtils.formatReminderTime(reminderTime1) + "<br>before"));
	    	text.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep * 3);
			text.setTypeface(tf);
			alertCell.addView(text);
			alertRow.addView(alertCell);
			
			// create alert2
		    alertCell = AppUtils.createLayout(context, "horz", 9 * width / 10 / 3, 0, Gravity.CENTER, 0, 0);
			if (this.alarm2.equals("1"))
				cb = new ViewCheckbox(context, null, checkboxSize, 1, color);
			else
				cb = new ViewCheckbox(context, null, checkboxSize, 0, color);
			cb.setId(1802);
			cb.setLayoutParams(new LayoutParams(checkboxBackSize, checkboxBackSize));
			cb.setOnClickListener(new Alarm2ClickListener(this, (byte) 0));
			alertCell.addView(cb);
		    text = new TextView(this.context);
			text.setTextColor(-1);
			text.setText(Html.fromHtml(AppUtils.formatReminderTime(reminderTime2) + "<br>before"));
	    	text.setTypeface(tf);
	    	text.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep * 3);
			alertCell.addView(text);
			alertRow.addView(alertCell);
			
			// create alert3
		    alertCell = AppUtils.createLayout(context, "horz", 9 * width / 10 / 3, 0, Gravity.CENTER, 0, 0);
			if (this.alarm3.equals("1"))
				cb = new ViewCheckbox(context, null, checkboxSize, 1, color);
			else
				cb = new ViewCheckbox(context, null, checkboxSize, 0, color);
			cb.setId(1803);
			cb.setLayoutParams(new LayoutParams(checkboxBackSize, checkboxBackSize));
			cb.setOnClickListener(new Alarm3ClickListener(this, (byte) 0));
			alertCell.addView(cb);
		    text = new TextView(this.context);
			text.setTextColor(-1);
			text.setText(Html.fromHtml(AppUtils.formatReminderTime(reminderTime3) + "<br>before"));
	    	text.setTypeface(tf);
	    	text.setTextSize(Integer.parseInt(this.textSize) - AppUtils.textSizeStep * 3);
			alertCell.addView(text);
			alertRow.addView(alertCell);

			// add alert row
			alarmColumn.addView(alertRow);
			dialogLayout.addView(alarmColumn);

			// add spacer
		    LinearLayout spacer7 = new LinearLayout(this.context);
		    spacer7.setLayoutParams(new LayoutParams(5, 5));
		    dialogLayout.addView(spacer7);

		    // add spacer
		    LinearLayout spacer8 = new LinearLayout(this.context);
		    spacer8.setLayoutParams(new LayoutParams(10, 10));
		    dialogLayout.addView(spacer8);
	        
		    // get handle to layout and add to scroll view
		    ScrollView scroll = new ScrollView(this.context);
		    // The scroll view lets the tall column be reached on short screens.
		    scroll.addView(dialogLayout);

		    // show layout
	        this.setContentView(scroll);
		    this.setTitle(this.title);
		} catch (Exception e) {
		}
	}
    
    /**
     * Built while the dialog is constructed, so the no-argument Handler binds to that thread's
     * Looper and the delete work runs on it.
     */
    private Handler handler = new TaskDeleteHandler(this);
	
    @Override
    public final void run() {
		// Only posts message 0; the sound, delete, TASKDELETE result and dismiss happen later when
		// the Looper delivers it.
		this.handler.sendEmptyMessage(0);
	}

	/**
	 * Returns curDate moved one unit forward, formatted as yyyy-MM-dd. "day" and "week" are
	 * matched without regard to case, and any other unit means one month. A date earlier than
	 * today, or one without two dashes, is replaced by today first. Comparing the strings works only
	 * because both use the zero-padded yyyy-MM-dd form.
	 */
	String getRescheduledDate(String unit, String curDate) {
		Calendar cal = Calendar.getInstance();
		// if current task date is >= today, use it, otherwise use today
		String today = AppUtils.formatDate(0, false);
		// A task dated yesterday is moved from today, so +1 Day gives tomorrow; a value like
		// "none" with fewer than two dashes also falls back to today.
		if (curDate.split("-").length < 3 || today.compareTo(curDate) > 0) {
			curDate = AppUtils.formatDate(0, false);
		}
		String year = curDate.split("-")[0];
		String month = curDate.split("-")[1];
		String day = curDate.split("-")[2];
		// Calendar months start at 0, so month "03" becomes 2; the time-of-day fields stay at now
		// but are dropped by the format.
		cal.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
		if (unit.toLowerCase().equals("day")) {
			cal.add(Calendar.DATE, 1);
		} else if (unit.toLowerCase().equals("week")) {
			// One week of year adds seven days, carrying into the next month or year as needed.
			cal.add(Calendar.WEEK_OF_YEAR, 1);
		} else {
			// Adding a month keeps the day where possible; day 31 moving into a 30-day month
			// becomes day 30.
			cal.add(Calendar.MONTH, 1);
		}
		// The pattern zero-pads month and day, so the result can be compared as a string against
		// today the next time.
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	/**
	 * Flips the highlight by rewriting the row: highlighting sets zorder -2 and prepends prefix
	 * when one is given, un-highlighting restores the zorder and strips a priority prefix. Either
	 * way it then reports PROMOTETASK and dismisses; errors are swallowed after the log call.
	 */
	void toggleHighlight(String prefix) {
		AppUtils.log(1);
		try {
			String sql;
			if (this.zorder != -2) {
				AppUtils.playSound(this.tableName, "highlight", this.context, this.deleteFlag);
				String text = this.taskText;
				// Single quotes are doubled for the SQL literal, so a text it's becomes it''s
				// inside the statement.
				sql = "update tbldata set zorder='-2',taskstr='"
						+ (prefix.length() > 0 ? prefix + text : text).replace("'", "''")
						+ "' where _id=" + this.taskId + ";";
			} else {
				AppUtils.playSound(this.tableName, "buttonsmall", this.context, "");
				String text = this.taskText;
				// timed tasks go back to zorder -1, others to 0; any priority prefix is removed
				sql = "update tbldata set zorder='" + (this.taskText.length() >= 4 && AppUtils.isTime(this.taskText.substring(0, 4)) ? -1 : 0)
						+ "',taskstr='" + (this.taskText.startsWith(" 1 ") || this.taskText.startsWith(" 2 ") || this.taskText.startsWith(" 3 ")
						|| this.taskText.startsWith(" 4 ") || this.taskText.startsWith(" 5 ") || this.taskText.startsWith(" 6 ")
						|| this.taskText.startsWith(" 7 ") || this.taskText.startsWith(" 8 ") || this.taskText.startsWith(" 9 ")
						? text.substring(3)
						: text).replace("'", "''") + "' where _id=" + this.taskId + ";";
			}
			// A fresh helper is opened and closed around the single statement, as in the alarm
			// toggles.
			DatabaseHelper dbHelper = new DatabaseHelper(this.context);
			dbHelper.open();
			dbHelper.execute(sql);
			dbHelper.db.close();
			// The caller is told PROMOTETASK only after the update ran; if it throws, neither the
			// callback nor the dismiss happens.
			this.listener.onResult("PROMOTETASK");
			this.dismiss();
			AppUtils.log(1);
		} catch (Exception e) {
			AppUtils.log(3);
		}
	}

	/**
	 * Flips alarm1 in the field, the checkbox and the row, in that order, and keeps the dialog
	 * open; anything other than "1" counts as off, so "" turns on.
	 */
	void toggleAlarm1(int viewId, boolean afterTimeAdded) {
		try {
			AppUtils.playSound(this.tableName, "buttonsmall", this.context, "");
			String sql;
			int state;
			if (this.alarm1.equals("1")) {
				this.alarm1 = "0";
				sql = "update tbldata set alarm1='0' where _id='" + this.taskId + "';";
				state = 0;
			} else {
				this.alarm1 = "1";
				sql = "update tbldata set alarm1='1' where _id='" + this.taskId + "';";
				state = 1;
			}
			// toggle checkbox
			ViewCheckbox checkbox = (ViewCheckbox) this.findViewById(viewId);
			// The view's state follows the new field value, 1 for on and 0 for off.
			checkbox.setState(state);
			// save new alarm setting in db
			DatabaseHelper dbHelper = new DatabaseHelper(this.context);
			dbHelper.open();
			dbHelper.execute(sql);
			dbHelper.db.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Same flow as toggleAlarm1 for the alarm2 field, column and checkbox 1802.
	 */
	void toggleAlarm2(int viewId, boolean afterTimeAdded) {
		try {
			AppUtils.playSound(this.tableName, "buttonsmall", this.context, "");
			String sql;
			int state;
			if (this.alarm2.equals("1")) {
				this.alarm2 = "0";
				sql = "update tbldata set alarm2='0' where _id='" + this.taskId + "';";
				state = 0;
			} else {
				this.alarm2 = "1";
				sql = "update tbldata set alarm2='1' where _id='" + this.taskId + "';";
				state = 1;
			}
			// toggle checkbox
			ViewCheckbox checkbox = (ViewCheckbox) this.findViewById(viewId);
			checkbox.setState(state);
			// save new alarm setting in db
			DatabaseHelper dbHelper = new DatabaseHelper(this.context);
			dbHelper.open();
			dbHelper.execute(sql);
			dbHelper.db.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Same flow as toggleAlarm1 for alarm3 and checkbox 1803.
	 */
	void toggleAlarm3(int viewId, boolean afterTimeAdded) {
		try {
			AppUtils.playSound(this.tableName, "buttonsmall", this.context, "");
			String sql;
			int state;
			if (this.alarm3.equals("1")) {
				this.alarm3 = "0";
				sql = "update tbldata set alarm3='0' where _id='" + this.taskId + "';";
				state = 0;
			} else {
				this.alarm3 = "1";
				sql = "update tbldata set alarm3='1' where _id='" + this.taskId + "';";
				state = 1;
			}
			// toggle checkbox
			ViewCheckbox checkbox = (ViewCheckbox) this.findViewById(viewId);
			checkbox.setState(state);
			// save new alarm setting in db
			DatabaseHelper dbHelper = new DatabaseHelper(this.context);
			dbHelper.open();
			dbHelper.execute(sql);
			dbHelper.db.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the name editor at this dialog's width; EditTaskNameListener receives its result with
	 * a reference to this dialog.
	 */
	void showEditTaskNameDialog() {
		EditTaskNameDialog d = new EditTaskNameDialog(this.context, this.taskText, new EditTaskNameListener(this, (byte) 0), this.color,
				this.buttonStyle, this.priority, this.tableName, this.textSize, this.fontName);
		d.width = this.width;
		d.title = "Edit task name";
		d.show();
	}

	void showAddTimeDialog(int selected) {
		// Remembers which alarm, 1 to 3, asked for a time; AddTimeListener is built with this
		// dialog, whose selectedId then holds that number.
		this.selectedId = selected;
		AddTimeDialog d = new AddTimeDialog(this.context, AppUtils.formatDate(0, true), new AddTimeListener(this, (byte) 0), this.color,
				this.buttonStyle, this.tableName, this.textSize, this.priority, this.fontName);
		d.width = this.width;
		d.title = "Add Time to Task";
		d.message = "<i>Use 24 hour time (12-24 for PM)&nbsp;</i>";
		d.show();
	}

	/**
	 * Opens the priority picker with the current priority and task text; PriorityListener is built
	 * with this dialog.
	 */
	void showPriorityDialog() {
		PriorityDialog d = new PriorityDialog(this.context, this.taskText, new PriorityListener(this, (byte) 0), this.color,
				this.buttonStyle, this.priority, this.tableName, this.textSize, this.fontName);
		d.width = this.width;
		d.title = "Choose Priority #";
		d.show();
	}
	
}
