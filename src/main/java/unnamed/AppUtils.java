package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Static helpers shared by every screen: the app variant, database shortcuts, dates, views,
 * colours, sounds and files.
 */
public final class AppUtils {

	/** The running app variant: "todo", "hawaii", "nasa", "startrek", "startrekklingon", "military", "streetfighter", "mp3". */
	public static String theme = "todo";
	public static String appVersion = "1.0";

	public static final int TYPE_TODO = 6101;
	public static final int TYPE_BEACH = 6102;
	public static final int TYPE_NASA = 6103;
	public static final int TYPE_KLINGON = 6104;
	public static final int TYPE_EARTHLINGS = 6105;
	public static final int TYPE_MUSIC = 6106;
	public static final int TYPE_CALCULATOR = 6107;

	public static final int MIN_TEXT_SIZE = 10;
	public static final int MAX_TEXT_SIZE = 30;
	public static final int textSizeStep = 2;
	public static final int LAYOUT_LARGE_MARGIN = 1;
	public static final int LAYOUT_SMALL_MARGIN = 2;
	public static final int BUTTON_HEIGHT = 100;
	public static final int BUTTON_WIDTH = 200;
	public static final int KLINGON_BUTTON_HEIGHT = 80;
	public static final int BACKGROUND_COUNT = 7;
	public static final int defaultCount = 5;
	public static final int trekCount = 13;
	public static final int trekFallbackCount = 3;

	/** tblsettings text column (otherwise unused) that holds the last played track, filestr form. */
	private static final String TRACK_COLUMN = "qqw8ur48ty357";

	/** Languages of the table below, in column order. */
	private static final String[] LANGUAGES = {"eng", "spa", "ger", "ita"};

	/** The texts the screens pass to translate, one row per text: English, Spanish, German, Italian. */
	private static final String[][] TRANSLATIONS = {
		{"please purchase to unlock", "compre para desbloquear", "bitte kaufen zum Freischalten", "acquista per sbloccare"},
		{"\n\nplease purchase to unlock\n\n", "\n\ncompre para desbloquear\n\n", "\n\nbitte kaufen zum Freischalten\n\n", "\n\nacquista per sbloccare\n\n"},
		{"Day", "Día", "Tag", "Giorno"},
		{"Week", "Semana", "Woche", "Settimana"},
		{"Month", "Mes", "Monat", "Mese"},
		{"DELETE", "BORRAR", "LÖSCHEN", "ELIMINA"},
		{"Save Note", "Guardar nota", "Notiz speichern", "Salva nota"},
		{"Highlight Task", "Resaltar tarea", "Aufgabe hervorheben", "Evidenzia attività"},
		{"Un-highlight Task", "Quitar resaltado", "Hervorhebung entfernen", "Rimuovi evidenziazione"},
		{"Choose Reschedule Date", "Elegir nueva fecha", "Neues Datum wählen", "Scegli nuova data"},
		{"Just Later", "Más tarde", "Später", "Più tardi"},
		{"Toggle Font Size", "Cambiar tamaño de letra", "Schriftgröße ändern", "Cambia dimensione carattere"},
		{"Advanced Settings", "Ajustes avanzados", "Erweiterte Einstellungen", "Impostazioni avanzate"},
		{"Reset to default settings", "Restablecer ajustes predeterminados", "Auf Standardeinstellungen zurücksetzen", "Ripristina impostazioni predefinite"},
		{"Export data to email", "Exportar datos por correo", "Daten per E-Mail exportieren", "Esporta dati via email"},
		{"Donate/Unlock", "Donar/Desbloquear", "Spenden/Freischalten", "Dona/Sblocca"},
		{"Already purchased before?<br>Recover Unlock", "¿Ya lo compró?<br>Recuperar desbloqueo", "Schon gekauft?<br>Freischaltung wiederherstellen", "Già acquistato?<br>Recupera sblocco"},
		{"New Purchase<br><small>one-time unlock</small>", "Nueva compra<br><small>desbloqueo único</small>", "Neuer Kauf<br><small>einmalige Freischaltung</small>", "Nuovo acquisto<br><small>sblocco una tantum</small>"},
		{"<small>Already unlocked? Tap here to recover past purchase</small>", "<small>¿Ya desbloqueado? Toque aquí para recuperar la compra</small>", "<small>Schon freigeschaltet? Hier tippen, um den Kauf wiederherzustellen</small>", "<small>Già sbloccato? Tocca qui per recuperare l'acquisto</small>"},
		{"Language:&nbsp;<br><small><i>Tap to change</i></small>", "Idioma:&nbsp;<br><small><i>Toque para cambiar</i></small>", "Sprache:&nbsp;<br><small><i>Tippen zum Ändern</i></small>", "Lingua:&nbsp;<br><small><i>Tocca per cambiare</i></small>"},
		{"<i>Load Next Theme</i>", "<i>Cargar siguiente tema</i>", "<i>Nächstes Thema laden</i>", "<i>Carica tema successivo</i>"},
		{"The font size setting affects how well parts of the app fit on your screen.<br>", "El tamaño de letra decide cómo caben las partes de la app en su pantalla.<br>", "Die Schriftgröße bestimmt, wie gut die Teile der App auf Ihren Bildschirm passen.<br>", "La dimensione del carattere decide come le parti dell'app stanno sullo schermo.<br>"},
		{"January", "enero", "Januar", "gennaio"},
		{"February", "febrero", "Februar", "febbraio"},
		{"March", "marzo", "März", "marzo"},
		{"April", "abril", "April", "aprile"},
		{"May", "mayo", "Mai", "maggio"},
		{"June", "junio", "Juni", "giugno"},
		{"July", "julio", "Juli", "luglio"},
		{"August", "agosto", "August", "agosto"},
		{"September", "septiembre", "September", "settembre"},
		{"October", "octubre", "Oktober", "ottobre"},
		{"November", "noviembre", "November", "novembre"},
		{"December", "diciembre", "Dezember", "dicembre"},
		{"Monday", "lunes", "Montag", "lunedì"},
		{"Tuesday", "martes", "Dienstag", "martedì"},
		{"Wednesday", "miércoles", "Mittwoch", "mercoledì"},
		{"Thursday", "jueves", "Donnerstag", "giovedì"},
		{"Friday", "viernes", "Freitag", "venerdì"},
		{"Saturday", "sábado", "Samstag", "sabato"},
		{"Sunday", "domingo", "Sonntag", "domenica"},
	};

	/** Inserts a task; zorder -2 when highlighted, -1 when the text starts with a HHMM time, else 0. */
	public static void addTask(Context context, boolean highlight, String text, String dueDate, String note, String alarm1, String alarm2, String alarm3, boolean unlocked, boolean flag) {
		int zorder = 0;
		if (highlight) {
			zorder = -2;
		} else if (text.length() >= 4 && isTime(text.substring(0, 4))) {
			zorder = -1;
		}
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			helper.db.execSQL("insert into tbldata (zorder,duedate,taskstr,optnote,alarm1,alarm2,alarm3) values (?,?,?,?,?,?,?);",
					new Object[] {zorder, dueDate, text, note, alarm1, alarm2, alarm3});
		} finally {
			helper.closeDb();
		}
	}

	/** Text colour on the but*_&lt;colour&gt;_xml buttons: every theme colour is dark enough for white. */
	public static int buttonTextColor(String themeColor) {
		return Color.WHITE;
	}

	/** ARGB of a theme colour name (the eight theme colours, white and black); white for any other name. */
	public static int colorOf(String colorName) {
		if ("beige".equals(colorName)) return 0xFFD8C090;
		if ("blue1".equals(colorName)) return 0xFF6090E0;
		if ("blue2".equals(colorName)) return 0xFF40B0E8;
		if ("brown".equals(colorName)) return 0xFFC08050;
		if ("gray".equals(colorName)) return 0xFFA0A0A0;
		if ("green".equals(colorName)) return 0xFF60C060;
		if ("purple".equals(colorName)) return 0xFFA070D0;
		if ("red".equals(colorName)) return 0xFFE05050;
		if ("black".equals(colorName)) return Color.BLACK;
		return Color.WHITE;
	}

	/** Copies a file; false when it cannot be read or written. */
	public static boolean copyFile(String source, String target) {
		try {
			InputStream in = new FileInputStream(source);
			try {
				OutputStream out = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** A button of w x h with the given id and (Html) text. */
	public static Button createButton(Context context, int width, int height, int unused, int id, String text) {
		Button button = new Button(context);
		button.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		button.setId(id);
		button.setText(Html.fromHtml(text));
		return button;
	}

	/** A LinearLayout, vertical for "vert" and horizontal otherwise; a width or height of 0 wraps the content. */
	public static LinearLayout createLayout(Context context, String orientation, int width, int height, int gravity, int unused1, int unused2) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(orientation.equals("vert") ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(width == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : width,
				height == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : height));
		layout.setGravity(gravity);
		return layout;
	}

	/** An empty view of w x h. */
	public static View createSpacer(Context context, int width, int height) {
		View spacer = new View(context);
		spacer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		return spacer;
	}

	/** The clickable, centred dialog title: white Html text of the given size, at least height tall. */
	public static View createTitleView(Context context, String title, int width, Typeface typeface, String textSize, int height) {
		TextView view = new TextView(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		view.setMinHeight(height);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setTypeface(typeface);
		view.setTextSize(Integer.parseInt(textSize));
		view.setText(Html.fromHtml(title));
		view.setClickable(true);
		return view;
	}

	/** Weekday name of a "yyyy-MM-dd" date, in the given language. */
	public static String dayName(String date, String language) {
		Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date, new ParsePosition(0));
		return translate(language, new SimpleDateFormat("EEEE", Locale.US).format(day));
	}

	/** Hold count of new photo rows when the image table gives none. */
	public static String defaultHoldCount() {
		return "1";
	}

	/** Text size (sp) that fits the screen: about 20 on a 360 dp wide screen, even, within MIN..MAX. */
	public static String defaultTextSize(int screenWidth) {
		int size = (int) (screenWidth / Resources.getSystem().getDisplayMetrics().density / 18) / 2 * 2;
		return String.valueOf(Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, size)));
	}

	public static void deleteTask(Context context, int id) {
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			helper.db.execSQL("delete from tbldata where _id=?;", new Object[] {id});
		} finally {
			helper.closeDb();
		}
	}

	public static boolean directoryExists(String path) {
		return new File(path).isDirectory();
	}

	/** Creates the folder and its parents; true when it exists afterwards. */
	public static boolean ensureDirectory(String path) {
		File dir = new File(path);
		dir.mkdirs();
		return dir.isDirectory();
	}

	/** Runs one statement on its own connection; SQL errors are thrown. */
	public static void execSql(String sql, Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			helper.execute(sql);
		} finally {
			helper.closeDb();
		}
	}

	/** Today plus the given days: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm:ss" with the time (both sort as text). */
	public static String formatDate(int daysFromToday, boolean withTime) {
		return formatDate(daysFromToday, withTime, TimeZone.getDefault().getID());
	}

	/** As formatDate(int, boolean), with the date and time taken in the given time zone. */
	public static String formatDate(int daysFromToday, boolean withTime, String timeZoneId) {
		TimeZone zone = TimeZone.getTimeZone(timeZoneId);
		Calendar calendar = Calendar.getInstance(zone);
		calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
		SimpleDateFormat format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US);
		format.setTimeZone(zone);
		return format.format(calendar.getTime());
	}

	/** Display text of a "yyyy-MM-dd" date: "January 5, 2025" in English, "5 enero 2025" in the others. */
	public static String formatDate(String date, String language) {
		Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date, new ParsePosition(0));
		String month = translate(language, new SimpleDateFormat("MMMM", Locale.US).format(day));
		String dayOfMonth = new SimpleDateFormat("d", Locale.US).format(day);
		String year = new SimpleDateFormat("yyyy", Locale.US).format(day);
		if ("eng".equals(language)) {
			return month + " " + dayOfMonth + ", " + year;
		}
		return dayOfMonth + " " + month + " " + year;
	}

	/** Short text of a "yyyy-MM-dd HH:mm:ss" time: "HH:mm" today, "Jan 5" this year, else "yyyy-MM-dd". */
	public static String formatLastAccessed(String lastModified, String language) {
		String today = formatDate(0, false);
		if (lastModified.startsWith(today)) {
			return lastModified.substring(11, 16);
		}
		if (!lastModified.startsWith(today.substring(0, 5))) {
			return lastModified.substring(0, 10);
		}
		Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(lastModified, new ParsePosition(0));
		String month = translate(language, new SimpleDateFormat("MMMM", Locale.US).format(day));
		return month.substring(0, 3) + " " + new SimpleDateFormat("d", Locale.US).format(day);
	}

	/** Reminder text ("15", "15 min", "1 hour", "2 days") as whole minutes ("15", "15", "60", "2880"). */
	public static String formatReminderTime(String minutes) {
		int value = Integer.parseInt(minutes.replaceAll("[^0-9]", ""));
		if (minutes.contains("hour")) {
			value = value * 60;
		} else if (minutes.contains("day")) {
			value = value * 1440;
		}
		return String.valueOf(value);
	}

	/** The last played track (filestr, relative to the music folder); "" when none. */
	public static String getCurrentMusicFile(Context context) {
		return loadSetting(context, TRACK_COLUMN);
	}

	/** Variant name of a screen mode (no "0" in any of them); the running variant for other modes. */
	public static String getThemeName(int appMode) {
		if (appMode == TYPE_TODO) return "todo";
		if (appMode == TYPE_BEACH) return "hawaii";
		if (appMode == TYPE_NASA) return "nasa";
		if (appMode == TYPE_KLINGON) return "startrek";
		if (appMode == TYPE_EARTHLINGS) return "startrekklingon";
		if (appMode == 6641) return "military";
		if (appMode == 6642) return "streetfighter";
		if (appMode == TYPE_MUSIC) return "mp3";
		return theme;
	}

	/** No font file ships with the app, so every choice is the default typeface. */
	public static Typeface getTypeface(Context context, String fontName) {
		return Typeface.DEFAULT;
	}

	public static boolean isNumeric(String text) {
		return text.matches("[0-9]+");
	}

	/** True for a 24-hour "HHMM" time: HH 00-23, MM 00-59. */
	public static boolean isTime(String text) {
		return text.matches("([01][0-9]|2[0-3])[0-5][0-9]");
	}

	public static boolean isValidColor(String colorName) {
		return "beige".equals(colorName) || "blue1".equals(colorName) || "blue2".equals(colorName) || "brown".equals(colorName)
				|| "gray".equals(colorName) || "green".equals(colorName) || "purple".equals(colorName) || "red".equals(colorName);
	}

	/** A photo file (name with "/") or a drawable by name, sampled down to about width x height. */
	public static Bitmap loadBitmap(int width, int height, Context context, String resName, int appMode, boolean thumbnail) {
		boolean isFile = resName.contains("/");
		int id = isFile ? 0 : context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		if (isFile) {
			BitmapFactory.decodeFile(resName, options);
		} else {
			BitmapFactory.decodeResource(context.getResources(), id, options);
		}
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		if (isFile) {
			return BitmapFactory.decodeFile(resName, options);
		}
		return BitmapFactory.decodeResource(context.getResources(), id, options);
	}

	/** A drawable decoded by name. */
	public static Bitmap loadBitmap(Context context, String drawableName) {
		return BitmapFactory.decodeResource(context.getResources(),
				context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));
	}

	/**
	 * (Re)creates the view vwMP3List: the tblmusic rows under the playlist subfolder ("" = all), in
	 * play order: by file date (newest first) for cc48r874yerf '2', else by name ('0' random picks
	 * its track in playNextTrack).
	 */
	public static void loadMusicList(Context context, String folder) {
		String order = queryString("select cc48r874yerf from tblsettings;", context);
		// A view cannot take bound parameters, so the folder goes in as a quoted literal.
		String where = folder.length() == 0 ? ""
				: " where substr(filestr, 1, " + (folder.length() + 1) + ")='" + (folder + "/").replace("'", "''") + "'";
		execSql("drop view if exists vwMP3List;", context);
		execSql("create view vwMP3List as select _id, filestr, filedate, usecount from tblmusic" + where
				+ ("2".equals(order) ? " order by cast(filedate as integer) desc;" : " order by filestr;"), context);
	}

	/** A tblsettings column as text; "" when it is NULL. */
	public static String loadSetting(Context context, String column) {
		String value = queryString("select " + column + " from tblsettings;", context);
		return value == null ? "" : value;
	}

	/** Debug marker of the screens; goes to the log. */
	public static void log(int level) {
		Log.d("AppUtils", "log " + level);
	}

	/**
	 * Plays the track after the current one in vwMP3List (wrapping to the first), or in random order
	 * (cc48r874yerf '0') a random one of the least played; counts it, remembers it and continues
	 * through PlaybackCompletionListener2. A track that cannot be played ends the playing.
	 */
	public static void playNextTrack(Context context, MediaPlayer player, ToThePointActivity activity) {
		try {
			String file;
			if ("0".equals(queryString("select cc48r874yerf from tblsettings;", context))) {
				file = queryString("select filestr from vwMP3List order by usecount, random() limit 1;", context);
			} else {
				String current = getCurrentMusicFile(context);
				file = "";
				DatabaseHelper helper = new DatabaseHelper(context);
				helper.open();
				Cursor cursor = helper.query("select filestr from vwMP3List;");
				boolean found = false;
				while (file.length() == 0 && cursor.moveToNext()) {
					if (found) {
						file = cursor.getString(0);
					}
					found = cursor.getString(0).equals(current);
				}
				if (file.length() == 0 && cursor.moveToFirst()) {
					file = cursor.getString(0);
				}
				cursor.close();
				helper.closeDb();
			}
			if (file.length() == 0) {
				return;
			}
			DatabaseHelper helper = new DatabaseHelper(context);
			helper.open();
			helper.db.execSQL("update tblmusic set usecount=usecount+1 where filestr=?;", new Object[] {file});
			helper.closeDb();
			rememberTrack(file, context);
			activity.mediaPlayer = player;
			player.setDataSource(storageRoot(true) + "/" + queryString("select pp139eiu83u from tblsettings;", context) + "/" + file);
			player.setOnCompletionListener(new PlaybackCompletionListener2(context, activity));
			player.prepare();
			player.start();
		} catch (Exception e) {
		}
	}

	/** Plays res/raw/&lt;name&gt; when soundOn is "1"; a missing sound is skipped. One sound set, so the variant changes nothing. */
	public static void playSound(String soundOn, String name, Context context, String variant) {
		if (!"1".equals(soundOn)) {
			return;
		}
		int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		if (id == 0) {
			return;
		}
		MediaPlayer sound = MediaPlayer.create(context, id);
		// create answers null when the sound cannot be prepared
		if (sound == null) {
			return;
		}
		sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		sound.start();
	}

	/** Writes the centred crop (percent) that fits the screen's aspect into the image's tblimages row, with no push or shrink. */
	public static void prepareImageRow(String resName, Context context, int appMode, int screenWidth, int screenHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		if (resName.contains("/")) {
			BitmapFactory.decodeFile(resName, options);
		} else {
			BitmapFactory.decodeResource(context.getResources(),
					context.getResources().getIdentifier(resName, "drawable", context.getPackageName()), options);
		}
		float imageAspect = (float) options.outWidth / options.outHeight;
		float screenAspect = (float) screenWidth / screenHeight;
		int x1 = 0;
		int y1 = 0;
		if (imageAspect > screenAspect) {
			x1 = Math.round((1 - screenAspect / imageAspect) * 50);
		} else {
			y1 = Math.round((1 - imageAspect / screenAspect) * 50);
		}
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			helper.db.execSQL("update tblimages set x1=?,y1=?,x2=?,y2=?,pushx=0,pushy=0,pushshrink=0 where resname=?;",
					new Object[] {x1, y1, 100 - x1, 100 - y1, resName});
		} finally {
			helper.closeDb();
		}
	}

	/** First column of the first row on its own connection: "" without a row, null for SQL NULL; SQL errors are thrown. */
	public static String queryString(String sql, Context context) {
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			Cursor cursor = helper.query(sql);
			try {
				if (!cursor.moveToFirst()) {
					return "";
				}
				return cursor.getString(0);
			} finally {
				cursor.close();
			}
		} finally {
			helper.closeDb();
		}
	}

	/** Remembers the track being played ("" forgets it). */
	public static void rememberTrack(String file, Context context) {
		saveSetting(context, TRACK_COLUMN, file);
	}

	/** An absolute path stays; a relative one is taken under storageRoot(external). */
	public static String resolvePath(String path, boolean external) {
		if (path.startsWith("/")) {
			return path;
		}
		return storageRoot(external) + "/" + path;
	}

	public static void saveSetting(Context context, String column, String value) {
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			helper.db.execSQL("update tblsettings set " + column + "=?;", new Object[] {value});
		} finally {
			helper.closeDb();
		}
	}

	/** A height designed for a 1280 px tall screen, on this screen. */
	public static int scaledHeight(int designHeight, int screenHeight) {
		return designHeight * screenHeight / 1280;
	}

	/** A width designed for a 720 px wide screen, on this screen. */
	public static int scaledWidth(int designWidth, int screenWidth) {
		return designWidth * screenWidth / 720;
	}

	/** Nothing reads the dialog state, so there is nothing to keep. */
	public static void setDialogState(int slot, boolean open) {
	}

	/** true: the external storage root; false: the app's own folder there, the default photo folder. */
	public static String storageRoot(boolean external) {
		String root = Environment.getExternalStorageDirectory().getPath();
		return external ? root : root + "/sta_todo";
	}

	/** Drawable prefix of the tint textures texture1..texture7. */
	public static String texturePrefix(int appMode) {
		return "texture";
	}

	/** Lines and divider text of the task list: the theme colour itself. */
	public static int themeAccentColor(String themeColor) {
		return colorOf(themeColor);
	}

	/** Background behind the accent: a dark shade of the theme colour. */
	public static int themeBackgroundColor(String themeColor) {
		int color = colorOf(themeColor);
		return Color.rgb(Color.red(color) / 4, Color.green(color) / 4, Color.blue(color) / 4);
	}

	/** Suffix of the built-in backgrounds ttp_mike_bgNN&lt;suffix&gt; for the running variant. */
	public static String themeSuffix(int appMode) {
		String name = theme.toLowerCase();
		if (name.contains("kling")) return "k";
		if (name.contains("startrek")) return "t";
		if (name.contains("hawaii")) return "h";
		if (name.contains("nasa")) return "n";
		if (name.contains("streetfighter")) return "s";
		if (name.contains("military")) return "m";
		return "";
	}

	/** Screen views would go to an outside analytics service; there is nothing to record here. */
	public static void trackScreen(Object tracker, String screen, Context context, Object config) {
	}

	/** The text in the language ("eng", "spa", "ger", "ita"); the English text when the table has none. */
	public static String translate(String language, String text) {
		int column = java.util.Arrays.asList(LANGUAGES).indexOf(language);
		if (column <= 0) {
			return text;
		}
		for (String[] row : TRANSLATIONS) {
			if (row[0].equals(text)) {
				return row[column];
			}
		}
		return text;
	}

	/** Keypad colour of the trek variants. */
	public static String trekTheme() {
		return "blue2";
	}

	/**
	 * Nothing to do at once: the caller has saved the filter, and going back to the main screen
	 * redoes the start checks, which recount the photo folder with the filter
	 * (ToThePointActivity.loadMusic) and rescan it on any difference.
	 */
	public static void updateFolders(String folderPath, String filter) {
	}
}
