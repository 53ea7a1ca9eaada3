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
import java.util.Arrays;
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

	/** The running app variant: "todo", "todohawaii", "todonasa", "todostartrek", "todostartrekklingon", "todomilitary", "todostreetfighter", "mp3". */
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
		{"<small>Already unlocked? Tap here to recover past purchase</small>", "<small>¿Ya desbloqueado? Toque aquí para recuperar la compra</small>", "<small>Schon freigeschaltet? Hier tippen, um den Kauf wiederherzustellen</small>", "<small>Già sbloccato? Tocca qui per recuperare l'acquisto</small>"},
		{"Language:&nbsp;<br><small><i>Tap to change</i></small>", "Idioma:&nbsp;<br><small><i>Toque para cambiar</i></small>", "Sprache:&nbsp;<br><small><i>Tippen zum Ändern</i></small>", "Lingua:&nbsp;<br><small><i>Tocca per cambiare</i></small>"},
		{"<i>Load Next Theme</i>", "<i>Cargar siguiente tema</i>", "<i>Nächstes Thema laden</i>", "<i>Carica tema successivo</i>"},
		{"The font size setting affects how well parts of the app fit on your screen.<br>", "El tamaño de letra decide cómo caben las partes de la app en su pantalla.<br>", "Die Schriftgröße bestimmt, wie gut die Teile der App auf Ihren Bildschirm passen.<br>", "La dimensione del carattere decide come le parti dell'app stanno sullo schermo.<br>"},
		{"one-time unlock", "desbloqueo único", "einmalige Freischaltung", "sblocco una tantum"},
		{"Translations by translate.google.com (this might not work well)", "Traducciones de translate.google.com (puede que no sean perfectas)", "Übersetzungen von translate.google.com (vielleicht nicht perfekt)", "Traduzioni di translate.google.com (potrebbero non essere perfette)"},
		{"This in-app unlock is a one-time purchase managed by the google play market (Google's market screen comes up if you tap the above buttons). Once purchased, you'll always be able to re-unlock for free if you change devices or reinstall, forever! Thanks for your support.", "Este desbloqueo es una compra única gestionada por el mercado google play (la pantalla del mercado de Google aparece si toca los botones de arriba). Una vez comprado, siempre podrá desbloquear de nuevo gratis si cambia de dispositivo o reinstala, ¡para siempre! Gracias por su apoyo.", "Diese Freischaltung ist ein einmaliger Kauf über den google play market (Googles Market-Bildschirm erscheint, wenn Sie die Tasten oben tippen). Einmal gekauft, können Sie bei einem neuen Gerät oder einer Neuinstallation immer kostenlos wieder freischalten, für immer! Danke für Ihre Unterstützung.", "Questo sblocco è un acquisto una tantum gestito dal google play market (la schermata del market di Google appare se tocchi i pulsanti sopra). Una volta acquistato, potrai sempre sbloccare di nuovo gratis se cambi dispositivo o reinstalli, per sempre! Grazie per il tuo supporto."},
		{"<i>Tip: on the main screen, tap anywhere around the top of the app to switch to notepad and calculator modes.</i>&nbsp;", "<i>Consejo: en la pantalla principal, toque en cualquier lugar de la parte superior para cambiar a los modos de bloc de notas y calculadora.</i>&nbsp;", "<i>Tipp: Tippen Sie auf dem Hauptbildschirm irgendwo oben in die App, um zu Notizblock und Rechner zu wechseln.</i>&nbsp;", "<i>Suggerimento: nella schermata principale, tocca un punto qualsiasi in alto per passare alle modalità blocco note e calcolatrice.</i>&nbsp;"},
		{"<i>Tip: there is an option to have a themed keyboard, or to use the regular one.</i>&nbsp;", "<i>Consejo: hay una opción para usar un teclado con el tema o el teclado normal.</i>&nbsp;", "<i>Tipp: Es gibt eine Option für eine Tastatur im Design der App oder die normale Tastatur.</i>&nbsp;", "<i>Suggerimento: c'è un'opzione per avere una tastiera a tema o usare quella normale.</i>&nbsp;"},
		{"<i>Tip: for notification alerts to really go off, the agenda widget must be on your homescreen (because this app does not have an always running alarm service outside of a widget).</i>&nbsp;", "<i>Consejo: para que las alertas suenen de verdad, el widget de agenda debe estar en su pantalla de inicio (esta app no tiene un servicio de alarma siempre activo fuera de un widget).</i>&nbsp;", "<i>Tipp: Damit Erinnerungen wirklich ausgelöst werden, muss das Agenda-Widget auf dem Startbildschirm sein (diese App hat außerhalb eines Widgets keinen ständig laufenden Weckdienst).</i>&nbsp;", "<i>Suggerimento: perché gli avvisi suonino davvero, il widget agenda deve essere nella schermata home (questa app non ha un servizio di allarme sempre attivo fuori da un widget).</i>&nbsp;"},
		{"<i>Tip: tap the mic icon (under 'today') for voice-to-text add-new-task. there is a 1x1 mic homescreen widget that also does this.</i>&nbsp;", "<i>Consejo: toque el icono del micrófono (bajo 'hoy') para añadir una tarea por voz. Un widget 1x1 de micrófono para la pantalla de inicio también lo hace.</i>&nbsp;", "<i>Tipp: Tippen Sie auf das Mikrofon (unter 'heute'), um eine Aufgabe per Sprache hinzuzufügen. Ein 1x1-Mikrofon-Widget für den Startbildschirm kann das auch.</i>&nbsp;", "<i>Suggerimento: tocca l'icona del microfono (sotto 'oggi') per aggiungere un'attività a voce. Anche un widget microfono 1x1 per la schermata home lo fa.</i>&nbsp;"},
		{"<i>Tip: 'time' can be entered by typing, for example, '0830 dental appt', or by setting an alert. use 24-hour time, not am/pm</i>&nbsp;", "<i>Consejo: la hora se puede escribir, por ejemplo '0830 dentista', o poner con una alerta. Use el formato de 24 horas, no am/pm</i>&nbsp;", "<i>Tipp: Die Uhrzeit kann man eintippen, zum Beispiel '0830 Zahnarzt', oder mit einer Erinnerung setzen. 24-Stunden-Format verwenden, nicht am/pm</i>&nbsp;", "<i>Suggerimento: l'ora si può scrivere, per esempio '0830 dentista', o impostare con un avviso. Usa il formato 24 ore, non am/pm</i>&nbsp;"},
		{"<i>Tip: long press on a task or memo to export that specific item to email</i>&nbsp;", "<i>Consejo: mantenga pulsada una tarea o nota para exportarla por correo</i>&nbsp;", "<i>Tipp: Lange auf eine Aufgabe oder Notiz drücken, um sie per E-Mail zu exportieren</i>&nbsp;", "<i>Suggerimento: tieni premuta un'attività o una nota per esportarla via email</i>&nbsp;"},
		{"<i>Tip: donate to unlock options and ten extra graphic backgrounds</i>&nbsp;", "<i>Consejo: done para desbloquear opciones y diez fondos gráficos extra</i>&nbsp;", "<i>Tipp: Spenden Sie, um Optionen und zehn zusätzliche Hintergründe freizuschalten</i>&nbsp;", "<i>Suggerimento: fai una donazione per sbloccare opzioni e dieci sfondi grafici extra</i>&nbsp;"},
		{"<i>Tip: donate to unlock options and a few extra graphic backgrounds</i>&nbsp;", "<i>Consejo: done para desbloquear opciones y algunos fondos gráficos extra</i>&nbsp;", "<i>Tipp: Spenden Sie, um Optionen und einige zusätzliche Hintergründe freizuschalten</i>&nbsp;", "<i>Suggerimento: fai una donazione per sbloccare opzioni e alcuni sfondi grafici extra</i>&nbsp;"},
		{"Backgrounds", "Fondos", "Hintergründe", "Sfondi"},
		{"Manage backgrounds", "Gestionar fondos", "Hintergründe verwalten", "Gestisci sfondi"},
		{"Set backgrounds' opacity", "Opacidad de los fondos", "Deckkraft der Hintergründe", "Opacità degli sfondi"},
		{"Set backgrounds' X button", "Botón X de los fondos", "X-Taste der Hintergründe", "Pulsante X degli sfondi"},
		{"Use built-in backgrounds", "Usar fondos incluidos", "Eingebaute Hintergründe verwenden", "Usa sfondi inclusi"},
		{"Use my photos", "Usar mis fotos", "Meine Fotos verwenden", "Usa le mie foto"},
		{"Scan storage for photos", "Buscar fotos en el almacenamiento", "Speicher nach Fotos durchsuchen", "Cerca foto nella memoria"},
		{"Include camera photos (DCIM/Camera)", "Incluir fotos de la cámara (DCIM/Camera)", "Kamerafotos einbeziehen (DCIM/Camera)", "Includi foto della fotocamera (DCIM/Camera)"},
		{"Photo folder", "Carpeta de fotos", "Fotoordner", "Cartella foto"},
		{"Rescan photo folder", "Volver a buscar en la carpeta de fotos", "Fotoordner neu durchsuchen", "Ricerca di nuovo nella cartella foto"},
		{"Set background as Android wallpaper", "Poner el fondo como fondo de pantalla de Android", "Hintergrund als Android-Hintergrundbild setzen", "Imposta lo sfondo come sfondo di Android"},
		{"Uses before the next background", "Usos antes del siguiente fondo", "Aufrufe bis zum nächsten Hintergrund", "Usi prima dello sfondo successivo"},
		{"Header font", "Fuente del encabezado", "Schrift der Kopfzeile", "Carattere dell'intestazione"},
		{"Colour settings", "Ajustes de color", "Farbeinstellungen", "Impostazioni colore"},
		{"Header colour", "Color del encabezado", "Farbe der Kopfzeile", "Colore dell'intestazione"},
		{"Button style", "Estilo de botón", "Tastenstil", "Stile dei pulsanti"},
		{"Layout settings", "Ajustes de diseño", "Layout-Einstellungen", "Impostazioni layout"},
		{"Border", "Borde", "Rahmen", "Bordo"},
		{"Margins", "Márgenes", "Ränder", "Margini"},
		{"none", "ninguno", "keine", "nessuno"},
		{"large", "grandes", "groß", "grandi"},
		{"small", "pequeños", "klein", "piccoli"},
		{"Advanced settings", "Ajustes avanzados", "Erweiterte Einstellungen", "Impostazioni avanzate"},
		{"Header style", "Estilo del encabezado", "Stil der Kopfzeile", "Stile dell'intestazione"},
		{"Small text size", "Tamaño del texto pequeño", "Größe des kleinen Texts", "Dimensione del testo piccolo"},
		{"Icon size", "Tamaño de iconos", "Symbolgröße", "Dimensione icone"},
		{"Option 36", "Opción 36", "Option 36", "Opzione 36"},
		{"Sound variant", "Variante de sonido", "Klangvariante", "Variante del suono"},
		{"Font", "Fuente", "Schrift", "Carattere"},
		{"Memo order", "Orden de notas", "Reihenfolge der Notizen", "Ordine delle note"},
		{"Priority", "Prioridad", "Priorität", "Priorità"},
		{"Option 31", "Opción 31", "Option 31", "Opzione 31"},
		{"Dialog mode", "Modo de diálogo", "Dialogmodus", "Modalità dialogo"},
		{"Option 37", "Opción 37", "Option 37", "Opzione 37"},
		{"Option 32", "Opción 32", "Option 32", "Opzione 32"},
		{"Passcode is set: tap to clear", "Hay código: toque para borrarlo", "Code gesetzt: zum Löschen tippen", "Codice impostato: tocca per cancellarlo"},
		{"No passcode: tap to set one", "Sin código: toque para poner uno", "Kein Code: zum Setzen tippen", "Nessun codice: tocca per impostarne uno"},
		{"Passcode asked at start-up", "Código pedido al iniciar", "Code beim Start", "Codice chiesto all'avvio"},
		{"Notification alerts", "Alertas", "Erinnerungen", "Avvisi"},
		{"Notification alert, minutes before", "Alerta, minutos antes", "Erinnerung, Minuten vorher", "Avviso, minuti prima"},
		{"More wallpapers", "Más fondos de pantalla", "Mehr Hintergrundbilder", "Altri sfondi"},
		{"Wallpaper app", "App de fondos", "Hintergrund-App", "App di sfondi"},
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

	/** The task table, made by MainFragment's start checks, or by addTask when the voice entry comes first. */
	public static final String TASK_TABLE = "CREATE TABLE tbldata (_id integer primary key autoincrement,zorder integer, duedate text not null default '', taskstr text not null default '', optnote text not null default '', alarm1 text not null default '', alarm2 text not null default '', alarm3 text not null default '');";

	/** Inserts a task; zorder -2 when highlighted, -1 when the text starts with a HHMM time, else 0. */
	public static void addTask(Context context, boolean highlight, String text, String dueDate, String note, String alarm1, String alarm2, String alarm3, boolean unlocked, boolean flag) {
		int zorder = 0;
		if (highlight) {
			zorder = -2;
		} else if (text.length() >= 4 && isTime(text.substring(0, 4))) {
			zorder = -1;
		}
		try {
			queryString("select count(optnote) from tbldata;", context);
		} catch (Exception e) {
			execSql(TASK_TABLE, context);
		}
		execSql("insert into tbldata (zorder,duedate,taskstr,optnote,alarm1,alarm2,alarm3) values (?,?,?,?,?,?,?);", context,
				zorder, dueDate, text, note, alarm1, alarm2, alarm3);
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
		execSql("delete from tbldata where _id=?;", context, id);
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

	/** Runs one statement on its own connection, with the values bound to its "?" in order; SQL errors are thrown. */
	public static void execSql(String sql, Context context, Object... values) {
		DatabaseHelper helper = new DatabaseHelper(context);
		helper.open();
		try {
			helper.db.execSQL(sql, values);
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

	/** The Font setting: "1" the platform's serif typeface, anything else the default (no font file ships). */
	public static Typeface getTypeface(Context context, String fontName) {
		return "1".equals(fontName) ? Typeface.SERIF : Typeface.DEFAULT;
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
	 * through NextTrackCompletionListener. A track that cannot be played ends the playing.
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
			execSql("update tblmusic set usecount=usecount+1 where filestr=?;", context, file);
			rememberTrack(file, context);
			activity.mediaPlayer = player;
			player.setDataSource(storageRoot(true) + "/" + queryString("select pp139eiu83u from tblsettings;", context) + "/" + file);
			player.setOnCompletionListener(new NextTrackCompletionListener(context, activity));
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
		execSql("update tblimages set x1=?,y1=?,x2=?,y2=?,pushx=0,pushy=0,pushshrink=0 where resname=?;", context,
				x1, y1, 100 - x1, 100 - y1, resName);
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
		execSql("update tblsettings set " + column + "=?;", context, value);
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
		int column = Arrays.asList(LANGUAGES).indexOf(language);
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
