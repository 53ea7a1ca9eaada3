/*
 * Builds the advanced settings screen entirely in code: onCreateView fills one vertical column of
 * titles, buttons, checkboxes and rows, then wraps it in a ScrollView. Three sections sit in
 * collapsible groups whose open state is a bitmask in openGroups; toggleGroup flips a bit and the
 * group's visibility together. The margins button changes a value on the activity and calls
 * refresh(), which detaches and reattaches the fragment so onCreateView runs again while fields
 * such as openGroups keep their values. The dialog helpers size their dialogs from screenWidth and
 * screenHeight, so they rely on onCreateView having run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewCheckbox;
import com.stanlm.todoagenda.ViewHeaderFont;

import java.util.LinkedHashMap;

/**
 * The "Advanced Settings" screen (showScreen "bgmenu"): one scrolling column of rows, each wired
 * to its listener. Buttons that need a moment (previews, batch jobs, font settings) set selectedId
 * and start this fragment as a thread; run() hands the id to the FragmentMessageHandler.
 */
public final class SettingsFragment extends Fragment implements Runnable {

	/**
	 * Plain factory with no arguments; everything the screen needs is read from the activity in
	 * onCreateView.
	 */
	static SettingsFragment newInstance() {
		return new SettingsFragment();
	}

	/**
	 * Both contexts hold the application context, assigned in onCreateView; views and toasts here
	 * are made with it.
	 */
	Context context;
	Context appContext;
	/**
	 * Id of the control whose work runs on the thread; a click listener sets it before new
	 * Thread(this).start().
	 */
	int selectedId;
	/**
	 * Copy of selectedId made in run(); openFontSettings reads this one to find the header font
	 * view.
	 */
	int clickedViewId;
	int screenWidth;
	int screenHeight;
	FragmentMessageHandler handler;
	private LinearLayout column;
	/** The groups of controls under buttons 207, 208 and 513, and which of them are open (bit per group). */
	private final LinearLayout[] groups = new LinearLayout[3];
	/**
	 * Bit i is set while group i is open; it starts at 0, so every group is closed on the first
	 * build.
	 */
	private int openGroups;

	/**
	 * Runs on the thread started by a click; it only copies the id and sends empty message 0 to
	 * handler.
	 */
	public final void run() {
		clickedViewId = selectedId;
		handler.sendEmptyMessage(0);
	}

	/** Redraws the screen from the values the activity holds; the open groups stay open. */
	void refresh() {
		// Detach then attach tears down the view and calls onCreateView again on this same
		// instance, so openGroups and the activity's values carry over.
		getFragmentManager().beginTransaction().detach(this).attach(this).commit();
	}

	/** Asks for the start-up passcode; an empty answer keeps the old one. */
	void showCustomTextPrompt() {
		ToThePointActivity a = (ToThePointActivity) getActivity();
		// codeMode is true, so the typed text is masked and never stored as a task; only
		// TextSettingCallback gets it.
		NameInputDialog d = new NameInputDialog(a, new TextSettingCallback(this, (byte) 0), a.themeColor, "", a.unlocked, a.buttonStyle, a.appMode,
				a.actionFlag, true, a.textSize, false, true, a.dialogMode, a.deleteFlag, a.iconSize, a.fontName);
		// The dialog sizes its box and buttons from these, so they are set before show().
		d.width = screenWidth;
		d.height = screenHeight;
		d.title = tr("Passcode asked at start-up");
		d.tag = "";
		d.setOnCancelListener(new CancelDismissListener(this));
		d.show();
	}

	/** Reminder minutes for the button selectedId (45021-45023); the label goes to TimeSettingCallback. */
	void showReminderDialog() {
		ToThePointActivity a = (ToThePointActivity) getActivity();
		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		// Keys are the indexes 0 to 8; the labels run from "5 before" to "1440 before".
		int[] minutes = {5, 10, 15, 30, 45, 60, 120, 240, 1440};
		for (int i = 0; i < minutes.length; i++) {
			map.put(i, minutes[i] + " before");
		}
		// OptionListDialog returns the label, not the key, so TimeSettingCallback receives text
		// such as "30 before".
		OptionListDialog d = new OptionListDialog(a, new TimeSettingCallback(this, (byte) 0), map, a.themeColor, "", a.buttonStyle, a.textSize, false, a.fontName);
		d.width = screenWidth;
		d.height = screenHeight;
		d.title = tr("Notification alert, minutes before");
		d.tag = "";
		d.setOnCancelListener(new EmptyCancelListener(this));
		d.show();
	}

	/** Back to the main screen, built anew: it recounts the photo folder and rescans it on any difference. */
	void rescanPhotoFolder() {
		ToThePointActivity a = (ToThePointActivity) getActivity();
		a.loadCount = 0;
		a.showScreen("main", false);
	}

	void setWallpaper() {
		((ToThePointActivity) getActivity()).applyWallpaper();
	}

	/** Header font styles for the ViewHeaderFont clickedViewId; cancel restores its style. */
	static void openFontSettings(final SettingsFragment f) {
		final ToThePointActivity a = (ToThePointActivity) f.getActivity();
		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		for (int i = 1; i <= 3; i++) {
			// Keys 1 to 3 with the theme name plus that digit as label, so the last character of
			// each label is its variant.
			map.put(i, AppUtils.getThemeName(a.appMode) + i);
		}
		OptionListDialog d = new OptionListDialog(a, new InputCallback() {
			public void onInput(String style) {
				// substring keeps only the final character, the digit 1 to 3, which becomes
				// headerVariant.
				a.headerVariant = style.substring(style.length() - 1);
				((ViewHeaderFont) a.findViewById(f.clickedViewId)).applyStyle(style, false);
			}
		}, map, a.themeColor, "", a.buttonStyle, a.textSize, false, a.fontName);
		d.width = f.screenWidth;
		d.height = f.screenHeight;
		d.title = f.tr("Header font");
		d.tag = "";
		// A cancel goes to HeaderFontCancelListener and never reaches the callback above, so
		// headerVariant is left unchanged.
		d.setOnCancelListener(new HeaderFontCancelListener(f));
		d.show();
	}

	/** Shows or hides the header colour and the button style rows (button 207). */
	static void openColorSettings(SettingsFragment f) {
		f.toggleGroup(0);
	}

	/** Shows or hides the border and the margins of the task columns (button 208). */
	static void openLayoutSettings(SettingsFragment f) {
		f.toggleGroup(1);
	}

	/** Shows or hides the other stored options and the passcode (button 513). */
	static void openAdvancedSettings(SettingsFragment f) {
		f.toggleGroup(2);
	}

	private void toggleGroup(int index) {
		// XOR flips only the bit for index: openGroups 5 (groups 0 and 2 open) toggled at 1
		// becomes 7.
		openGroups ^= 1 << index;
		// groups[index] is filled by startGroup during onCreateView, so this needs the screen
		// built first.
		groups[index].setVisibility((openGroups >> index & 1) == 1 ? View.VISIBLE : View.GONE);
	}

	/** The controls added next go into group index, under the column, open if openGroups says so. */
	private void startGroup(LinearLayout parent, int index) {
		// column is pointed at the new group, so the following addTitle and addButton calls fill
		// it until the caller sets column back to main.
		column = AppUtils.createLayout(context, "vert", screenWidth, 0, Gravity.CENTER_HORIZONTAL, 0, 0);
		// Reads openGroups rather than closing the group, which keeps an open group open after
		// refresh().
		column.setVisibility((openGroups >> index & 1) == 1 ? View.VISIBLE : View.GONE);
		groups[index] = column;
		parent.addView(column);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ToThePointActivity a = (ToThePointActivity) getActivity();
		context = a.getApplicationContext();
		appContext = context;
		handler = new FragmentMessageHandler(this);
		Display display = a.getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		column = AppUtils.createLayout(context, "vert", screenWidth, 0, Gravity.CENTER_HORIZONTAL, 0, 0);
		// Minimum height of a full screen so the themed background reaches the bottom even when
		// the groups are closed.
		column.setMinimumHeight(screenHeight);
		column.setBackgroundColor(AppUtils.themeBackgroundColor(a.themeColor));

		addTitle("Backgrounds");
		// One PreviewLoadClickListener instance serves buttons 200 to 203 and the group buttons
		// 207, 208 and 513.
		PreviewLoadClickListener preview = new PreviewLoadClickListener(this, (byte) 0);
		addButton(200, tr("Manage backgrounds"), preview);
		addButton(201, tr("Set backgrounds' opacity"), preview);
		addButton(202, "Set backgrounds' header style", preview);
		addButton(203, tr("Set backgrounds' X button"), preview);
		CheckboxToggleListener images = new CheckboxToggleListener(this, (byte) 0);
		addCheckbox(999, a.useInternalImages.equals("1"), "Use built-in backgrounds", images);
		addCheckbox(998, a.useSdImages.equals("1"), "Use my photos", images);
		addCheckbox(903, a.sdMusicEnabled.equals("1"), "Scan storage for photos", new SettingToggleListener(this));
		addCheckbox(906, a.rememberBackground.equals("1"), "Remember background across restarts", new SettingToggleListener(this));
		// Ticked only when the filter string contains both |dcim| and |camera|.
		addCheckbox(902, a.folderFilter.contains("|dcim|") && a.folderFilter.contains("|camera|"), "Include camera photos (DCIM/Camera)",
				new FolderFilterClickListener(this, (byte) 0));
		addButton(901, tr("Photo folder") + ": " + a.musicPath, new FolderPhotoClickListener(this));
		addButton(904, tr("Rescan photo folder"), new PhotoRescanClickListener(this, (byte) 0));
		addButton(905, tr("Set background as Android wallpaper"), new ActionClickListener(this, (byte) 0));

		addTitle("Uses before the next background");
		LinearLayout row = AppUtils.createLayout(context, "hor", 0, 0, Gravity.CENTER, 0, 0);
		HoldCountClickListener hold = new HoldCountClickListener(this, (byte) 0);
		String[] counts = {"1", "5", "25", "100"};
		for (int i = 0; i < counts.length; i++) {
			// Only the count equal to holdCount gets the -256 shade; with holdCount 25 that is
			// button 602 in frame 612.
			int shade = counts[i].equals(String.valueOf(a.holdCount)) ? -256 : Color.GRAY;
			// an equal share of the screen each, so that the four fit the row
			LinearLayout frame = AppUtils.createLayout(context, "vert", screenWidth / counts.length, 0, Gravity.CENTER, 0, 0);
			// Frame ids are the button ids plus 10: 610 to 613 against 600 to 603.
			frame.setId(610 + i);
			frame.setPadding(6, 6, 6, 6);
			frame.setBackgroundColor(shade);
			Button b = new Button(context);
			b.setId(600 + i);
			b.setText(counts[i]);
			b.setTextColor(Color.BLACK);
			b.setBackgroundColor(shade);
			b.setOnClickListener(hold);
			frame.addView(b);
			row.addView(frame);
		}
		column.addView(row);

		addTitle("Header font");
		HeaderFontClickListener header = new HeaderFontClickListener(this, (byte) 0);
		// Two header font views, ids 205 and 206, both styled with the theme name plus
		// headerVariant.
		for (int id = 205; id <= 206; id++) {
			ViewHeaderFont v = new ViewHeaderFont(context);
			v.setId(id);
			v.applyStyle(AppUtils.getThemeName(a.appMode) + a.headerVariant, false);
			v.setOnClickListener(header);
			column.addView(v);
		}
		// main keeps the top column; each group section below ends by setting column back to it.
		LinearLayout main = column;
		addButton(207, tr("Colour settings"), preview);
		startGroup(main, 0);
		addButton(0, tr("Header colour") + ": " + AppUtils.loadSetting(context, "mk3458kjhhghgj"), new CycleColorClickListener(this));
		addTitle("Button style");
		View.OnClickListener[] styles = {new ColorOption0ClickListener(this, (byte) 0), new ColorOption1ClickListener(this, (byte) 0),
				new ColorOption2ClickListener(this, (byte) 0)};
		for (int i = 0; i < styles.length; i++) {
			LinearLayout line = AppUtils.createLayout(context, "hor", screenWidth, 0, Gravity.CENTER, 0, 0);
			line.setId(6450 + i);
			line.setPadding(10, 10, 10, 10);
			line.setBackgroundColor(a.buttonStyle.equals(String.valueOf(i)) ? -256 : -16777216);
			line.setOnClickListener(styles[i]);
			TextView sample = new TextView(context);
			sample.setTextColor(Color.WHITE);
			sample.setGravity(Gravity.CENTER);
			sample.setText(tr("Button style") + " " + i);
			sample.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
			// The drawable is looked up by name, e.g. style 1 with theme colour c gives
			// but1_c_xml; getIdentifier returns 0 for a missing name, which setBackgroundResource
			// takes as no background.
			sample.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + i + "_" + a.themeColor + "_xml", null, null));
			line.addView(sample);
			column.addView(line);
		}

		// Back to the top column, so button 208 sits outside group 0.
		column = main;
		addButton(208, tr("Layout settings"), preview);
		startGroup(main, 1);
		addTitle("Border");
		row = AppUtils.createLayout(context, "hor", 0, 0, Gravity.CENTER, 0, 0);
		BorderStyleClickListener border = new BorderStyleClickListener(this, (byte) 0);
		int[] previews = {R.drawable.border0preview, R.drawable.border1preview, R.drawable.border2preview};
		for (int i = 0; i < previews.length; i++) {
			LinearLayout frame = AppUtils.createLayout(context, "vert", 0, 0, Gravity.CENTER, 0, 0);
			// Frames 510 to 512 wrap buttons 500 to 502; the frame matching borderName gets -256,
			// the rest -7829368.
			frame.setId(510 + i);
			frame.setPadding(6, 6, 6, 6);
			frame.setBackgroundColor(a.borderName.equals(String.valueOf(i)) ? -256 : -7829368);
			Button b = new Button(context);
			b.setId(500 + i);
			// Square previews a fifth of the width across: 540 pixels gives 108 by 108.
			b.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 5, screenWidth / 5));
			b.setBackgroundResource(previews[i]);
			b.setOnClickListener(border);
			frame.addView(b);
			row.addView(frame);
		}
		column.addView(row);

		String[] margins = {"none", "large", "small"};
		// margins is indexed by layoutMode, so it must be 0, 1 or 2 when the screen is built.
		addButton(209, tr("Margins") + ": " + tr(margins[a.layoutMode]), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ToThePointActivity a = (ToThePointActivity) getActivity();
				if (!a.unlocked) {
					Toast.makeText(appContext, AppUtils.translate(a.language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
				} else {
					// Cycles 0, 1, 2 and back to 0, keeping the value in range for the margins
					// array.
					a.layoutMode = (a.layoutMode + 1) % 3;
					// commit() writes the preference before refresh() rebuilds the screen with the
					// new label.
					a.preferences.edit().putInt("layout", a.layoutMode).commit();
					refresh();
				}
			}
		});

		column = main;
		addButton(513, tr("Advanced settings"), preview);
		startGroup(main, 2);
		addButton(0, tr("Header style") + ": " + a.extraSetting, new CycleOptionClickListener(this, (byte) 0));
		addButton(0, tr("Small text size") + ": " + a.smallTextSize, new CycleSizeClickListener(this));
		addButton(0, tr("Icon size") + ": " + a.iconSize, new CycleSettingClickListener(this, (byte) 0));
		addButton(0, tr("Option 36") + ": " + a.spareText36, new SecondCycleSettingClickListener(this, (byte) 0));
		addButton(0, tr("Sound variant") + ": " + a.deleteFlag, new CycleValueClickListener(this, (byte) 0));
		addButton(0, tr("Font") + ": " + a.fontName, new MuleToggleClickListener(this, (byte) 0));
		addButton(0, tr("Memo order") + ": " + a.sortOrder, new SortOrderClickListener(this, (byte) 0));
		addButton(0, tr("Priority") + ": " + a.priority, new SwitchSettingClickListener(this, (byte) 0));
		addButton(0, tr("Option 31") + ": " + AppUtils.loadSetting(context, "t5t58fue8wuei"), new ToggleFlagClickListener(this));
		addButton(0, tr("Dialog mode") + ": " + a.dialogMode, new DialogModeClickListener(this, (byte) 0));
		addButton(0, tr("Option 37") + ": " + a.spareText37, new ToggleOptionClickListener(this));
		addButton(0, tr("Option 32") + ": " + AppUtils.loadSetting(context, "b3b3b3i34uihu"), new ToggleSettingClickListener(this, (byte) 0));
		// The label depends only on whether spareText33 is empty.
		addButton(0, tr(a.spareText33.length() > 0 ? "Passcode is set: tap to clear" : "No passcode: tap to set one"), new ClearTextClickListener(this));

		// Back to main so the sections below stay visible whatever openGroups holds.
		column = main;
		addTitle("Notification alerts");
		row = AppUtils.createLayout(context, "hor", 0, 0, Gravity.CENTER, 0, 0);
		ItemSelectClickListener reminder = new ItemSelectClickListener(this, (byte) 0);
		String[] times = {a.reminderTime1, a.reminderTime2, a.reminderTime3};
		for (int i = 0; i < times.length; i++) {
			Button b = new Button(context);
			// Ids 45021 to 45023 pair with reminderTime1 to reminderTime3 and are the selectedId
			// values showReminderDialog expects.
			b.setId(45021 + i);
			b.setText(Html.fromHtml("<small>" + AppUtils.formatReminderTime(times[i]) + "<br>before</small>"));
			b.setOnClickListener(reminder);
			row.addView(b);
		}
		column.addView(row);

		addTitle("More wallpapers");
		MarketLinkClickListener market = new MarketLinkClickListener(this, (byte) 0);
		for (int i = 0; i < 6; i++) {
			// Ids 8001 to 8006 with labels numbered 1 to 6, all sharing one
			// MarketLinkClickListener.
			addButton(8001 + i, tr("Wallpaper app") + " " + (i + 1), market);
		}

		ScrollView sv = new ScrollView(context);
		// main, not column, is wrapped, so the top column with its groups is what scrolls.
		sv.addView(main);
		return sv;
	}

	/**
	 * getActivity() must be non-null here, so tr works only while the fragment is attached.
	 */
	private String tr(String text) {
		return AppUtils.translate(((ToThePointActivity) getActivity()).language, text);
	}

	/**
	 * Like addButton and addCheckbox, this adds to whatever column points at: the top column or
	 * the group started last.
	 */
	private void addTitle(String text) {
		TextView tv = new TextView(context);
		tv.setTextColor(Color.rgb(200, 200, 255));
		tv.setText(Html.fromHtml("<b>" + tr(text) + "</b>"));
		tv.setPadding(15, 20, 0, 5);
		column.addView(tv);
	}

	private void addButton(int id, String text, View.OnClickListener listener) {
		ToThePointActivity a = (ToThePointActivity) getActivity();
		// Buttons span 90% of the screen width, e.g. 486 of 540 pixels.
		Button b = AppUtils.createButton(context, (int) (0.9 * screenWidth), LinearLayout.LayoutParams.WRAP_CONTENT, 0, id, text);
		b.setTextColor(Color.WHITE);
		// Same by-name drawable lookup as the style samples, using the current buttonStyle.
		b.setBackgroundResource(getResources().getIdentifier("com.stanlm.todoagenda:drawable/but" + a.buttonStyle + "_" + a.themeColor + "_xml", null, null));
		b.setOnClickListener(listener);
		column.addView(b);
	}

	private void addCheckbox(int id, boolean on, String label, View.OnClickListener listener) {
		ToThePointActivity a = (ToThePointActivity) getActivity();
		LinearLayout line = AppUtils.createLayout(context, "hor", (int) (0.9 * screenWidth), 0, Gravity.CENTER_VERTICAL, 0, 0);
		// Box size scales from 50 at a 540-pixel width: 1080 gives 100, laid out at 150 by 150.
		int size = screenWidth * 50 / 540;
		ViewCheckbox cb = new ViewCheckbox(context, null, size, on ? 1 : 0, a.themeColor);
		cb.setId(id);
		cb.setLayoutParams(new LinearLayout.LayoutParams(size * 3 / 2, size * 3 / 2));
		cb.setOnClickListener(listener);
		line.addView(cb);
		TextView tv = new TextView(context);
		tv.setTextColor(Color.WHITE);
		// Labels are translated first and then read as HTML.
		tv.setText(Html.fromHtml(tr(label)));
		line.addView(tv);
		column.addView(line);
	}
}
