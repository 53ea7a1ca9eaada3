package com.stanlm.todoagenda;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApodFetchCallback;
import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.CallbackRunnable;
import unnamed.ClearPhotoRunnable;
import unnamed.DatabaseHelper;
import unnamed.FolderPickerDialog;
import unnamed.FolderSelectListener;
import unnamed.FragmentSwitchHandler;
import unnamed.GoogleServicesWaitThread;
import unnamed.ImageActionCallback;
import unnamed.InputCallback;
import unnamed.MainFragment;
import unnamed.MainListFragment;
import unnamed.Mp3ListFragment;
import unnamed.MusicDeleteCallback;
import unnamed.NoConnectionRunnable;
import unnamed.OpacityCallback;
import unnamed.OptionListDialog;
import unnamed.PhotoUnavailableRunnable;
import unnamed.PhotoUnchangedRunnable;
import unnamed.PlaybackCallback;
import unnamed.ProgressMessageRunnable;
import unnamed.PurchaseHandler;
import unnamed.TaskListFragment;
import unnamed.VoiceInputCallback;
import unnamed.VoiceResultCallback;
import unnamed.WallpaperThread;

/**
 * The one activity. It holds the state every screen shares, switches the fragments and carries
 * out the commands the screens send.
 */
public class ToThePointActivity extends FragmentActivity {

	// Screen state
	public int viewState = 0;
	public int loadCount = 0;
	public int appMode = 0;
	public int selectedId = 0;
	public int lastKeyId = 0;
	public int layoutMode = 0;
	public int playlistShown = 0;
	public int mp3ListPosition = 0;
	public int trackIndex = -1;
	public int bgManageMode = 0;
	public int backgroundListPage = 0;
	public boolean actionsLocked = false;
	public boolean showCodeDialog = true;
	public boolean unlocked = false;
	public boolean forceUnlock = false;
	public boolean pendingColorReset = false;
	public boolean skipFileCheck = false;
	public boolean hideTaskList = false;
	public boolean apodFailed = false;
	public boolean backgroundEnabled = false;
	public String pendingAction = "";
	public String selectedMemoId = "";
	public String language = "eng";
	public String scheduleOption = "";
	public String hideMic = "";
	public String progressMessage = "";
	public String headerVariant = "";
	public String sortMode = "";
	public String calcTotal = "";
	public String calcOperator = "";
	public boolean calcNewEntry = true;
	public SharedPreferences preferences;
	public Object screenTracker;
	public Object screenTrackerConfig;

	// Settings (tblsettings columns, by their index in MainFragment's select)
	public String playlistName = "";       // 0
	public String buttonStyle = "1";       // 1
	public String backgroundIndex = "0";   // 2
	public String useInternalImages = "1"; // 3
	public String useSdImages = "1";       // 4
	public String sortOrder = "titlestr";  // 5
	public String basePath = "";           // 6
	public String sdMusicEnabled = "0";    // 7
	public String borderName = "0";        // 9
	public String musicPath = "";          // 10 (the photo folder)
	public String folderFilter = "";       // 11
	public String resolvedPath = "";
	public String closeMode = "close";     // 12
	public String optionText = "";        // 13
	public String rememberBackground = "0"; // 14
	public String balance = "0.0";         // 20
	public String lastBackground = "";     // 21
	public String actionFlag = "1";        // 22
	public String textSize = "20";         // 23
	public String smallTextSize = "14";    // 24
	public String reminderTime1 = "5";     // 26
	public String reminderTime2 = "15";    // 27
	public String reminderTime3 = "60";    // 28
	public String extraSetting = "0";      // 29
	public String spareText32 = "";        // 32
	public String spareText33 = "";        // 33 (passcode)
	public String dialogMode = "1";        // 34
	public String priority = "0";          // 35
	public String spareText36 = "0";       // 36
	public String spareText37 = "0";       // 37
	public String iconSize = "4";          // 38
	public String typeFlag = "";           // 39
	public String deleteFlag = "1";        // 40
	public String fontName = "";           // 41

	// Background
	public String themeColor = "blue1";
	public String resName = "";
	public int opacity = 50;
	public int holdCount = 0;
	public int holdIterations = 0;
	public String bgX1 = "";
	public String bgY1 = "";
	public String bgX2 = "";
	public String bgY2 = "";
	public String pushX = "";
	public String pushY = "";
	public String pushShrink = "";
	public String cropSetting = "";
	public String nasaImagePath = "";
	public String nasaLocation = "";
	public Bitmap cachedBackground;

	// Music and photos
	public MediaPlayer mediaPlayer;
	public List musicFiles = new ArrayList();
	public HashMap<String, Integer> datesWithTasks = new HashMap<String, Integer>();

	private Context context;
	private ProgressDialog progressDialog;
	private int counter;
	private String selectedTarget = "";
	public String chooserRoot = "";
	private int chooserMode = 0;
	private FolderPickerDialog fileChooser;
	private boolean wallpaperBusy = false;
	private FragmentSwitchHandler switchHandler;
	private PurchaseHandler purchaseHandler;
	private ProgressMessageRunnable progressMessageRunnable;
	private static final int VOICE_REQUEST = 1234;
	private static final String[] COLORS = {"beige", "blue1", "blue2", "brown", "gray", "green", "purple", "red"};

	/**
	 * Lays out the fragment container (id 1), reads the language and derives appMode from the
	 * variant in AppUtils.theme, then shows the main screen at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
		language = preferences.getString("lang", "eng");
		layoutMode = preferences.getInt("layout", 0);
		String theme = AppUtils.theme;
		// As TopZoneClickListener matches names: "klingon" before "trek".
		if (theme.contains("hawaii")) {
			appMode = AppUtils.TYPE_BEACH;
		} else if (theme.contains("nasa")) {
			appMode = AppUtils.TYPE_NASA;
		} else if (theme.contains("klingon")) {
			appMode = AppUtils.TYPE_EARTHLINGS;
		} else if (theme.contains("trek")) {
			appMode = AppUtils.TYPE_KLINGON;
		} else if (theme.contains("military")) {
			appMode = 6641;
		} else if (theme.contains("streetfighter")) {
			appMode = 6642;
		} else if (theme.contains("mp3")) {
			appMode = AppUtils.TYPE_MUSIC;
		} else {
			appMode = AppUtils.TYPE_TODO;
		}
		FrameLayout container = new FrameLayout(this);
		container.setId(1);
		setContentView(container);
		switchHandler = new FragmentSwitchHandler(this);
		purchaseHandler = new PurchaseHandler(this);
		progressMessageRunnable = new ProgressMessageRunnable(this);
		showScreen("main", false);
		getSupportFragmentManager().executePendingTransactions();
	}

	/** Menu key: settings. Back on a sub-screen (settings, crop editor): the main screen. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			handleKeyCode(keyCode);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && selectedTarget.startsWith("fragmentw")) {
			showScreen("main", false);
			return true;
		}
		// Back on the music screen while a track plays: stop the music or keep playing (PlaybackCallback).
		if (keyCode == KeyEvent.KEYCODE_BACK && appMode == AppUtils.TYPE_MUSIC && mediaPlayer != null && mediaPlayer.isPlaying()) {
			LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
			map.put(1, "Stop music");
			map.put(2, "Keep playing");
			showOptions(new PlaybackCallback(this, (byte) 0), map, "Music", "");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Carries out a command string that a screen or listener sends. */
	public void handleCommand(String command) {
		if (command.equals("[CLOSEPD]")) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} else if (command.equals("[BGMENU]")) {
			showScreen("bgmenu", true);
		} else if (command.equals("[EMAIL]")) {
			sendEmail("appdev@mail.example", AppUtils.theme + " v" + AppUtils.appVersion, "");
		} else if (command.equals("[RESETVISUALS]")) {
			resetVisuals();
		} else if (command.equals("[EXPORTDATA]")) {
			sendEmail("", "Tasks and memos", exportText());
		} else if (command.equals("[INAPP]")) {
			pendingAction = "[INAPP]";
			startBilling();
		} else if (command.equals("[FOLDERPHOTO]") || command.equals("[FOLDERMP3]")) {
			chooserMode = command.equals("[FOLDERPHOTO]") ? 0 : 1;
			chooserRoot = AppUtils.storageRoot(true);
			fileChooser = new FolderPickerDialog(this, new FolderSelectListener(this, (byte) 0), 0, chooserRoot);
			fileChooser.show();
		} else if (command.equals("[BGMANAGE]")) {
			showBackgroundList();
		} else if (command.equals("[ADJUSTOPAC]") || command.equals("[BATCHOPAC]")) {
			LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
			for (int i = 1; i <= 10; i++) {
				map.put(i, (i * 10) + "%");
			}
			showOptions(new OpacityCallback(this, (byte) 0), map, "Brightness", "Opacity of the background photos");
		} else if (command.equals("[BATCHHEADERSTYLE]")) {
			LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
			for (int i = 0; i <= 3; i++) {
				map.put(i + 1, "Header style " + i);
			}
			showOptions(new InputCallback() {
				@Override
				public void onInput(String choice) {
					extraSetting = choice.substring(choice.length() - 1);
					AppUtils.saveSetting(ToThePointActivity.this, "aeyaeayetaye778", extraSetting);
					showScreen("bgmenu", true);
				}
			}, map, "Header style", "For all backgrounds");
		} else if (command.equals("[BATCHSHOWX]")) {
			showOptions(new InputCallback() {
				@Override
				public void onInput(String choice) {
					if (choice.equals("Yes")) {
						AppUtils.execSql("update tblimages set active=1, usecount=0, holditr=0 where fromsd=1 and (active=0 or usecount>=1000);", ToThePointActivity.this);
						showScreen("bgmenu", true);
					}
				}
			}, yesNo(), "Backgrounds", "Show all hidden photos again?");
		} else if (command.equals("[DELETEFROMSD]")) {
			LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
			map.put(1, "Delete file");
			map.put(2, "Keep, but don't load again");
			File[] folders = new File(musicPath).listFiles();
			if (folders != null) {
				Arrays.sort(folders);
				for (File folder : folders) {
					if (folder.isDirectory()) {
						map.put(map.size() + 1, "Move to (/" + folder.getName() + ")");
					}
				}
			}
			showOptions(new ImageActionCallback(this, (byte) 0), map, "Manage File", resName);
		} else if (command.equals("[IMAGECROP]")) {
			showScreen("imagecrop", true);
		} else if (command.equals("[DELETEMP3FROMSD]")) {
			showOptions(new MusicDeleteCallback(this, (byte) 0), yesNo(), "Delete MP3", "Delete " + AppUtils.getCurrentMusicFile(this) + " from SD card?");
		} else if (command.equals("[ADJUSTCOLOR]")) {
			LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
			for (String color : COLORS) {
				map.put(map.size() + 1, color);
			}
			showOptions(new InputCallback() {
				@Override
				public void onInput(String color) {
					AppUtils.execSql("update tblimages set colorscheme=? where resname=?;", ToThePointActivity.this, color, resName);
					themeColor = color;
					pendingColorReset = true;
					showScreen("main", false);
				}
			}, map, "Theme Color", "For this background");
		} else if (command.equals("[LOADNEXTBG]")) {
			new ClearPhotoRunnable(this).run();
		}
	}

	/**
	 * Shows a screen: "main" in container 1, or a sub-screen ("general", "bgmenu", "imagecrop").
	 * Going from the advanced settings to "main" redoes the start checks (loadCount 0), so a new
	 * photo folder, camera filter or scan setting is rescanned at once.
	 */
	public void showScreen(String screen, boolean subScreen) {
		if (selectedTarget.equals("fragmentwbgmenu") && screen.equals("main")) {
			loadCount = 0;
		}
		selectedTarget = "fragment" + (subScreen ? "w" : "") + screen;
		switchHandler.handleMessage(switchHandler.obtainMessage());
	}

	public void prepareEdit() {
		dismissPanel();
	}

	/** 82 is the menu key: the general settings (which open the purchase dialog after AUTOSTARTRECOVER). */
	public void handleKeyCode(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showScreen("general", true);
		}
	}

	public void onTaskClick(View view, boolean longClick) {
		MainFragment main = mainFragment();
		if (main != null) {
			main.onItemClick(view, longClick);
		}
	}

	/** Long press on a task or memo row (id = _id + 1000): open, export to e-mail or delete it. */
	public void showContextMenu(final View view, final String kind) {
		final String id = String.valueOf(view.getId() - 1000);
		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(1, "Open");
		map.put(2, "Export to email");
		map.put(3, "Delete");
		showOptions(new InputCallback() {
			@Override
			public void onInput(String choice) {
				boolean task = kind.equals("task");
				if (choice.equals("Open")) {
					if (task) {
						onTaskClick(view, true);
					} else {
						prepareEdit();
						pendingAction = "memoselect";
						selectedMemoId = id;
						recreateScreen();
					}
				} else if (choice.equals("Export to email")) {
					DatabaseHelper dbh = new DatabaseHelper(ToThePointActivity.this);
					dbh.open();
					Cursor c = dbh.db.rawQuery(task ? "select taskstr, duedate || '\n' || optnote from tbldata where _id=?;" : "select titlestr, memostr from tblmemos where _id=?;", new String[] {id});
					if (c.moveToFirst()) {
						sendEmail("", c.getString(0), c.getString(0) + "\n" + c.getString(1));
					}
					c.close();
					dbh.closeDb();
				} else if (choice.equals("Delete")) {
					if (task) {
						AppUtils.deleteTask(ToThePointActivity.this, Integer.parseInt(id));
						reloadScreen();
					} else {
						AppUtils.execSql("delete from tblmemos where _id=?;", ToThePointActivity.this, id);
						pendingAction = "memodelete";
						recreateScreen();
					}
				}
			}
		}, map, kind.equals("task") ? "Task" : "Memo", "");
	}

	public void startVoiceInput() {
		startActivityForResult(ActivityMic.speechIntent(), VOICE_REQUEST);
	}

	/** The heard texts, plus retry and cancel, go to VoiceInputCallback. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == VOICE_REQUEST && resultCode == RESULT_OK) {
			showOptions(new VoiceInputCallback(this, (byte) 0), ActivityMic.heardChoices(data), "Add task", "Did you say..");
		}
	}

	public void dismissPanel() {
		actionsLocked = false;
	}

	public void clearCalculator() {
		calcTotal = "";
		calcOperator = "";
		calcNewEntry = true;
	}

	/** Refills the two task columns (ids 5 and 6) of the main screen. */
	public void reloadScreen() {
		MainFragment main = mainFragment();
		if (main != null && findViewById(5) != null) {
			main.getChildFragmentManager().beginTransaction().replace(5, MainListFragment.newInstance()).replace(6, TaskListFragment.newInstance()).commit();
		}
	}

	public void recreateScreen() {
		showScreen("main", false);
	}

	/** Music mode: the mp3 list goes into container 4 of the main screen. */
	public void reloadData() {
		MainFragment main = mainFragment();
		if (main != null) {
			main.getChildFragmentManager().beginTransaction().replace(4, Mp3ListFragment.newInstance()).commit();
		}
	}

	/** NASA mode, when today's picture is missing: offers to fetch it. */
	public void applyTheme() {
		showOptions(new ApodFetchCallback(this, (byte) 0), yesNo(), "NASA APOD", "Fetch today's photo?");
	}

	/**
	 * Nothing more to keep: MainFragment saves the name (settings index 21) right after this call,
	 * and the activity's first build shows it again while rememberBackground is "1".
	 */
	public void persistBackground() {
	}
	/** Set by "Stop music"; Next and a tapped track (the user asking for music) clear it. */
	public boolean musicStopped = false;

	/** Music mode, on each main build: unless stopped, starts the next track when none plays. */
	public void prepareMusic() {
		if (!musicStopped && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			AppUtils.playNextTrack(this, new MediaPlayer(), this);
		}
	}
	/**
	 * Adds the full paths of the photo files in folder (and, if recursive, its subfolders) to
	 * musicFiles; for the photo folder also those of DCIM/Camera when the folder filter names it.
	 * A missing folder throws, which countMusicFiles counts as no files.
	 */
	public void loadMusic(String folder, boolean recursive) {
		for (File file : new File(folder).listFiles()) {
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				if (recursive) {
					loadMusic(file.getAbsolutePath(), true);
				}
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".bmp")) {
				musicFiles.add(file.getAbsolutePath());
			}
		}
		// The filter "|dcim|camera|" (FolderFilterClickListener) adds the camera's photos to the photo folder's.
		File camera = new File(AppUtils.storageRoot(true), "DCIM/Camera");
		if (folder.equals(musicPath) && folderFilter.contains("|dcim|") && folderFilter.contains("|camera|") && camera.isDirectory() && !camera.getAbsolutePath().equals(folder)) {
			loadMusic(camera.getAbsolutePath(), recursive);
		}
	}
	/** Rebuilds the main screen, which asks for the code again while showCodeDialog is set. */
	public void promptPasscode() {
		recreateScreen();
	}
	public void restorePurchases() {
		pendingAction = "RESTORE";
		startBilling();
	}
	public void stopPlayback() {
		musicStopped = true;
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}
	public void resumePlayback() {
		musicStopped = false;
		if (mediaPlayer != null) {
			mediaPlayer.start();
		} else {
			prepareMusic();
		}
	}
	/** Saves the bitmap as a PNG and offers it to an e-mail app. */
	public void useScreenshot(Bitmap screenshot) {
		try {
			File file = new File(AppUtils.storageRoot(true), "sta_screenshot.png");
			FileOutputStream out = new FileOutputStream(file);
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			startActivity(Intent.createChooser(intent, "Send email"));
		} catch (IOException e) {
			Toast.makeText(this, "could not save the picture: " + e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	/** Offers the background photo file to an e-mail app; a built-in background goes as the drawn bitmap. */
	public void useBackgroundPhoto() {
		if (!resName.contains("/")) {
			useScreenshot(cachedBackground);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(resName)));
		startActivity(Intent.createChooser(intent, "Send email"));
	}
	/** Offers the current track (music folder pp139eiu83u under the storage root) to an e-mail app. */
	public void useCurrentMp3() {
		String folder = AppUtils.queryString("select pp139eiu83u from tblsettings;", this);
		File file = new File(AppUtils.storageRoot(true), folder + "/" + AppUtils.getCurrentMusicFile(this));
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("audio/mpeg");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		startActivity(Intent.createChooser(intent, "Send email"));
	}
	public void useAndroidWallpaper() {
		Toast.makeText(this, "Setting the background as android wallpaper..", Toast.LENGTH_SHORT).show();
	}
	/** Sets the drawn background as the system wallpaper on a worker thread, one at a time. */
	public void applyWallpaper() {
		if (!wallpaperBusy) {
			new WallpaperThread(this).start();
		}
	}
	/** Nothing to do: the Labs menu (showLabsMenu) offers no "take shot for new email". */
	public void takeShotForEmail() {
	}
	/** Nothing to do: the Labs menu (showLabsMenu) offers no "take shot for new background". */
	public void takeShotForBackground() {
	}

	private MainFragment mainFragment() {
		Fragment f = getSupportFragmentManager().findFragmentByTag("f1");
		return f instanceof MainFragment ? (MainFragment) f : null;
	}

	private void showOptions(InputCallback callback, LinkedHashMap<Integer, String> options, String title, String tag) {
		OptionListDialog dlg = new OptionListDialog(this, callback, options, themeColor, "", buttonStyle, textSize, false, fontName);
		dlg.width = getDisplayWidth(this);
		dlg.height = getDisplayHeight(this);
		dlg.title = title;
		dlg.tag = tag;
		dlg.show();
	}

	private static LinkedHashMap<Integer, String> yesNo() {
		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		map.put(1, "Yes");
		map.put(2, "No");
		return map;
	}

	/** Offers an e-mail to an e-mail app; an empty address leaves the recipient to the user. */
	private void sendEmail(String address, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		if (address.length() > 0) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, "Send email"));
	}

	/** All tasks (due date, text, note) and all memos (title, text) as plain text. */
	private String exportText() {
		StringBuilder text = new StringBuilder("Tasks\n");
		DatabaseHelper dbh = new DatabaseHelper(this);
		dbh.open();
		Cursor c = dbh.query("select duedate, taskstr, optnote from tbldata order by duedate, zorder, taskstr;");
		while (c.moveToNext()) {
			text.append(c.getString(0)).append("  ").append(c.getString(1)).append(c.getString(2).length() > 0 ? "\n    " + c.getString(2) : "").append("\n");
		}
		c.close();
		text.append("\nMemos\n");
		c = dbh.query("select titlestr, memostr from tblmemos order by _id;");
		while (c.moveToNext()) {
			text.append(c.getString(0)).append("\n").append(c.getString(1)).append("\n\n");
		}
		c.close();
		dbh.closeDb();
		return text.toString();
	}

	/**
	 * Puts the look settings back to the defaults of MainFragment's settings row (button style,
	 * texture, border, text sizes, header style, header colour, icon size, font) and rebuilds.
	 */
	private void resetVisuals() {
		boolean fighter = AppUtils.theme.contains("streetfighter");
		String theme = AppUtils.theme.toLowerCase();
		String headerColor = theme.contains("kling") ? "red" : theme.contains("startrek") ? "blue" : theme.contains("hawaii") ? "white"
				: theme.contains("nasa") || theme.contains("military") || theme.contains("streetfighter") ? "black" : "clear";
		buttonStyle = fighter ? "0" : "1";
		backgroundIndex = fighter ? "7" : "0";
		borderName = fighter ? "2" : "0";
		textSize = AppUtils.defaultTextSize(getDisplayWidth(this));
		smallTextSize = String.valueOf(Integer.parseInt(textSize) - 6);
		extraSetting = "0";
		iconSize = "4";
		fontName = "";
		AppUtils.execSql("update tblsettings set a38r9ucn2yr=?, tu857hfcnc=?, ee874ry8473yt=?, p123763478=?, z756378hui3u=?, aeyaeayetaye778=?, mk3458kjhhghgj=?, catt47r8y34r=?, mule83yr874y=?;", this,
				buttonStyle, backgroundIndex, borderName, textSize, smallTextSize, extraSetting, headerColor, iconSize, fontName);
		recreateScreen();
	}

	/**
	 * Ten backgrounds per page (backgroundListPage). A tap hides or shows the background; with
	 * bgManageMode 2 the tapped one is shown next instead.
	 */
	private void showBackgroundList() {
		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		DatabaseHelper dbh = new DatabaseHelper(this);
		dbh.open();
		Cursor c = dbh.db.rawQuery("select _id, titlestr, active from tblimages order by _id limit 11 offset ?;", new String[] {String.valueOf(backgroundListPage * 10)});
		while (map.size() < 10 && c.moveToNext()) {
			map.put(c.getInt(0), c.getInt(0) + ": " + c.getString(1) + (c.getInt(2) == 1 ? "" : " (hidden)"));
		}
		if (c.getCount() > 10) {
			map.put(0, "Next page");
		}
		c.close();
		dbh.closeDb();
		showOptions(new InputCallback() {
			@Override
			public void onInput(String choice) {
				if (choice.equals("Next page")) {
					backgroundListPage++;
					showBackgroundList();
					return;
				}
				String id = choice.substring(0, choice.indexOf(":"));
				if (bgManageMode == 2) {
					bgManageMode = 0;
					AppUtils.execSql("update tblimages set active=1, holditr=0, usecount=(select min(usecount) from tblimages)-1 where _id=?;", ToThePointActivity.this, id);
					new ClearPhotoRunnable(ToThePointActivity.this).run();
				} else {
					AppUtils.execSql("update tblimages set active=1-active where _id=?;", ToThePointActivity.this, id);
					showBackgroundList();
				}
			}
		}, map, "Backgrounds", bgManageMode == 2 ? "Tap the one to show next" : "Tap one to hide or show it");
	}

	/** Purchase or restore: waits for the billing service, then runPendingAction asks it. */
	private void startBilling() {
		progressDialog = ProgressDialog.show(this, "In-app purchase", "waiting for google services..", true, true);
		new GoogleServicesWaitThread(this).start();
	}

	private void requestBilling() {
		String action = pendingAction;
		pendingAction = "";
		if (action.equals("[INAPP]")) {
			BillingHelper.requestPurchase(purchaseHandler);
		} else {
			BillingHelper.restoreTransactions(purchaseHandler);
		}
	}

	public static Context getContext(ToThePointActivity activity) { return activity.context; }
	public static ProgressDialog getProgressDialog(ToThePointActivity activity) { return activity.progressDialog; }
	public static void setProgressDialog(ToThePointActivity activity, ProgressDialog dialog) { activity.progressDialog = dialog; }
	public static int getCounter(ToThePointActivity activity) { return activity.counter; }
	public static void setCounter(ToThePointActivity activity, int value) { activity.counter = value; }
	public static String getSelectedTarget(ToThePointActivity activity) { return activity.selectedTarget; }
	public static int getChooserMode(ToThePointActivity activity) { return activity.chooserMode; }
	public static FolderPickerDialog getFileChooser(ToThePointActivity activity) { return activity.fileChooser; }
	public static void setWallpaperBusy(ToThePointActivity activity, boolean busy) { activity.wallpaperBusy = busy; }
	public static int getDisplayWidth(ToThePointActivity activity) { return activity.getWindowManager().getDefaultDisplay().getWidth(); }
	public static int getDisplayHeight(ToThePointActivity activity) { return activity.getWindowManager().getDefaultDisplay().getHeight(); }
	/**
	 * Runs on a worker thread. Reads today's page at the setting apodBaseUrl (default preferences;
	 * default the real site) + "apod/astropix.html", takes its first link to an image and saves the
	 * image as basePath/<EST date>.jpg with an image row that shows it next. The same bytes as
	 * yesterday's file mean the site has not changed its picture yet.
	 */
	public static void fetchApod(final ToThePointActivity activity) {
		try {
			String base = PreferenceManager.getDefaultSharedPreferences(activity).getString("apodBaseUrl", "https://apod.nasa.gov/");
			URL pageUrl = new URL(base + "apod/astropix.html");
			ByteArrayOutputStream page = new ByteArrayOutputStream();
			VoiceResultCallback.copyStream(pageUrl.openStream(), page, true, new byte[8192]);
			Matcher link = Pattern.compile("href=\"(image/[^\"]+\\.(jpg|jpeg|png|gif))\"", Pattern.CASE_INSENSITIVE).matcher(page.toString("ISO-8859-1"));
			if (!link.find()) {
				activity.runOnUiThread(new PhotoUnavailableRunnable(activity));
				return;
			}
			URL imageUrl = new URL(pageUrl, link.group(1));
			ByteArrayOutputStream image = new ByteArrayOutputStream();
			VoiceResultCallback.copyStream(imageUrl.openStream(), image, true, new byte[8192]);
			File last = new File(activity.basePath, AppUtils.formatDate(-1, false, "EST") + ".jpg");
			if (last.isFile()) {
				ByteArrayOutputStream lastImage = new ByteArrayOutputStream();
				VoiceResultCallback.copyStream(new FileInputStream(last), lastImage, true, new byte[8192]);
				if (Arrays.equals(image.toByteArray(), lastImage.toByteArray())) {
					activity.runOnUiThread(new PhotoUnchangedRunnable(activity));
					return;
				}
			}
			String date = AppUtils.formatDate(0, false, "EST");
			String path = activity.basePath + "/" + date + ".jpg";
			new File(activity.basePath).mkdirs();
			FileOutputStream out = new FileOutputStream(path);
			image.writeTo(out);
			out.close();
			// Like a new photo of the photo scan (fromsd 1, seen, usecount -1), so it is shown next.
			DatabaseHelper helper = new DatabaseHelper(activity);
			helper.open();
			if (DatabaseUtils.longForQuery(helper.db, "select count(_id) from tblimages where resname=?;", new String[] {path}) > 0) {
				helper.db.execSQL("update tblimages set usecount=-1,holditr=0,sdauditcheck=1,locationstr=? where resname=?;", new Object[] {imageUrl.toString(), path});
			} else {
				helper.db.execSQL("insert into tblimages (resname, usecount, holdcount, holditr, colorscheme, titlestr, authorstr, locationstr, photodatestr, opacity, active, fromsd, sdauditcheck) values (?,-1,?,0,'blue1',?,'NASA APOD',?,?,50,1,1,1);",
						new Object[] {path, AppUtils.defaultHoldCount(), date, imageUrl.toString(), date});
			}
			helper.closeDb();
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
					new ClearPhotoRunnable(activity).run();
				}
			});
		} catch (IOException e) {
			activity.runOnUiThread(new NoConnectionRunnable(activity));
		}
	}
	public static Runnable getProgressMessageRunnable(ToThePointActivity activity) { return activity.progressMessageRunnable; }
	public static Runnable getBillingReadyRunnable(ToThePointActivity activity) { return new CallbackRunnable(activity); }
	public static Runnable getBillingUnavailableRunnable(final ToThePointActivity activity) {
		return new Runnable() {
			@Override
			public void run() {
				activity.handleCommand("[CLOSEPD]");
				Toast.makeText(activity, "google services not available", Toast.LENGTH_LONG).show();
			}
		};
	}
	public static void runPendingAction(ToThePointActivity activity) { activity.requestBilling(); }
}
