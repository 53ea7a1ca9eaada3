/*
 * Exercises the background features end to end through the activity. Each test starts a theme
 * variant with start, may unlock through the purchase command, then drives settings by view ids
 * and visible labels. It checks the tblimages and tblsettings rows, stored settings, toasts and
 * what the background bitmap had drawn. Photo scans run on the app's own threads, so tests that
 * turn photos on call scanned, which idles the main looper until the activity has rebuilt its
 * screen and a caller's condition holds. Every helper reads the activity field, so start must run
 * first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.stanlm.todoagenda.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Built-in and photo backgrounds, their commands and the Labs menu. */
public class BackgroundTest extends AppTest {

	/**
	 * Runs after every test because BillingHelper.lastPurchase is static and outlives a test.
	 * Without this, a paid purchase left by one test would let a later test that expects the
	 * locked controls see them unlocked.
	 */
	@After
	public void unpaid() {
		BillingHelper.lastPurchase = null;
	}

	/** Buys the unlock through the billing stand-in, as a paying user. */
	void unlockInPlace() throws Exception {
		BillingHelper.lastPurchase = new BillingHelper.Purchase(PurchaseState.PURCHASED);
		// The purchase completes off the main thread, so the result is read back by polling
		// activity.unlocked rather than with a single idle.
		activity.handleCommand("[INAPP]");
		waitFor(() -> activity.unlocked);
	}

	/**
	 * Writes the file's own name as its content, so each test photo is non-empty and differs from
	 * the others. mkdirs lets callers name folders that do not exist yet, such as DCIM/Camera.
	 */
	static File photo(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(file.getName().getBytes());
		out.close();
		return file;
	}

	/**
	 * Clicks view 223 and idles, which brings up the screen whose entries the other helpers tap
	 * next: Load Next Theme, Advanced Settings, Manage, Adjust and Brightness.
	 */
	void general() {
		activity.findViewById(223).performClick();
		idle();
	}

	void bgmenu() {
		general();
		tap("Advanced Settings");
	}

	/**
	 * Idles after each click, so each click sees the state the previous one left.
	 */
	void click(int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
			idle();
		}
	}

	/** Waits until a photo scan the app started has ended in a rebuilt main screen that meets check. */
	void scanned(java.util.concurrent.Callable<Boolean> check) throws Exception {
		// Because && short-circuits, check only runs once loadCount is above zero and view 223
		// exists again. That keeps checks such as activity.resName from being read while the
		// screen is still being rebuilt.
		waitFor(() -> activity.loadCount > 0 && activity.findViewById(223) != null && check.call());
		assertTrue(check.call());
	}

	void loadNext() {
		general();
		tap("Load Next Theme");
	}

	/** What the main screen's background bitmap had drawn on it. */
	String drawn() {
		// The shadow bitmap's description records each drawing call made on it. Tests search it
		// for resource names, filters and crop rectangles. The cast throws if view 222's
		// background is not a BitmapDrawable.
		return shadowOf(((BitmapDrawable) activity.findViewById(222).getBackground()).getBitmap()).getDescription();
	}

	String imageRow(String column, String resName) {
		// Built-ins are keyed by resource name and photos by full file path, both in resname.
		// column may be any SQL expression, for example fromsd||sdauditcheck or count(_id), and
		// the result comes back as text.
		return query("select " + column + " from tblimages where resname='" + resName + "'");
	}

	/** Unlocked, photo scan on, built-in backgrounds off, the photos scanned and one shown. */
	void photosOnly(String... names) throws Exception {
		start("todo");
		unlockInPlace();
		for (String name : names) {
			photo(new File(activity.musicPath, name));
		}
		bgmenu();
		click(903, 999);
		back();
		// A resName containing '/' is a file path rather than a built-in resource name, so this
		// waits until a scanned photo is on screen.
		scanned(() -> activity.resName.contains("/"));
	}

	@Test
	public void eachStartShowsTheLeastUsedBuiltInBackgroundAndCountsIt() {
		start("todo");
		assertEquals("5", query("select count(_id) from tblimages where fromsd=0"));
		assertEquals("ttp_mike_bg00", activity.resName);
		assertTrue(drawn(), drawn().contains("drawable/ttp_mike_bg00 "));
		// Besides the photo, the bitmap gets one of texture1 to texture7 drawn through a
		// LightingColorFilter.
		assertTrue(drawn(), drawn().matches("(?s).*drawable/texture[1-7] with LightingColorFilter.*"));
		start("todo");
		start("todo");
		// After the third start, bg01 is shown with a usecount of 1 while bg02 is still at 0, and
		// themeColor is red.
		assertEquals("ttp_mike_bg01", activity.resName);
		assertEquals("red", activity.themeColor);
		assertEquals("1", imageRow("usecount", "ttp_mike_bg01"));
		assertEquals("0", imageRow("usecount", "ttp_mike_bg02"));
	}

	@Test
	public void photoFolderIsScannedBehindProgressAndRemovedFilesDropOut() throws Exception {
		start("todo");
		unlockInPlace();
		File a = photo(new File(activity.musicPath, "a.jpg"));
		bgmenu();
		click(903, 999);
		back();
		// Read right after back, while the worker is still scanning, so the progress dialog is
		// still open.
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Scanning photo directory.."));
		scanned(() -> activity.resName.equals(a.getPath()));
		// "11" is fromsd and sdauditcheck concatenated, both 1 for a scanned photo.
		assertEquals("11", imageRow("fromsd||sdauditcheck", a.getPath()));
		a.delete();
		// With the file gone, the next load rescans and drops the row whose file no longer exists.
		loadNext();
		scanned(() -> imageRow("count(_id)", a.getPath()).equals("0"));
	}

	@Test
	public void cameraFilterAddsAndDropsTheCameraPhotos() throws Exception {
		start("todo");
		unlockInPlace();
		File camera = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/c.jpg"));
		bgmenu();
		click(903, 902);
		// The filter is stored lower-case, between bars.
		assertEquals("|dcim|camera|", AppUtils.loadSetting(activity, "aaoiuefeyf675"));
		back();
		scanned(() -> imageRow("count(_id)", camera.getPath()).equals("1"));
		bgmenu();
		// A second click on 902 turns the filter off again, and the following scan removes the
		// camera photo's row.
		click(902);
		back();
		scanned(() -> imageRow("count(_id)", camera.getPath()).equals("0"));
	}

	@Test
	public void chosenPhotoFolderIsStoredAndRescanned() throws Exception {
		start("todo");
		unlockInPlace();
		File pic = photo(new File(Environment.getExternalStorageDirectory(), "pics/p.jpg"));
		bgmenu();
		click(903);
		tap("Photo folder");
		// The picker's adapter holds File items. The one named pics is selected by an item click
		// before OK is pressed.
		ListView list = (ListView) dialog().findViewById(R.id.folders);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((File) list.getAdapter().getItem(i)).getName().equals("pics")) {
				list.performItemClick(null, i, i);
			}
		}
		dialog().findViewById(R.id.ok_btn).performClick();
		idle();
		String folder = pic.getParent();
		// The folder is stored as its absolute path and echoed on the settings screen as "Photo
		// folder: <path>".
		assertEquals(folder, AppUtils.loadSetting(activity, "pqw389r78u"));
		assertTrue(texts(screen()).contains("Photo folder: " + folder));
		back();
		scanned(() -> imageRow("count(_id)", pic.getPath()).equals("1"));
		// Scanning the chosen folder adds photo rows but leaves the five built-in rows in place.
		assertEquals("5", query("select count(_id) from tblimages where fromsd=0"));
	}

	@Test
	public void loadNextThemeShowsTheNextBackground() {
		start("todo");
		loadNext();
		loadNext();
		// Two Load Next Theme taps after a fresh start end on bg01, and the drawn bitmap follows
		// resName.
		assertEquals("ttp_mike_bg01", activity.resName);
		assertTrue(drawn().contains("drawable/ttp_mike_bg01 "));
	}

	@Test
	public void manageFileDeletesKeepsButSkipsOrMovesThePhoto() throws Exception {
		// Three photos, so that skip, move and delete each act on a different photo once the
		// previous one has been replaced.
		photosOnly("a.jpg", "b.jpg", "c.jpg");
		new File(activity.musicPath, "trip").mkdirs();
		String kept = activity.resName;
		general();
		tap("Manage");
		tapInDialog("Keep, but don't load again");
		// Skipping keeps the row but sets its usecount to 1000, and another photo is shown in its
		// place.
		assertEquals("1000", imageRow("usecount", kept));
		assertNotEquals(kept, activity.resName);
		String moved = activity.resName;
		general();
		tap("Manage");
		// The move entry names the trip folder created above. The file leaves its old path, and
		// its row now points at the new path under trip.
		tapInDialog("Move to (/trip)");
		assertFalse(new File(moved).exists());
		File[] inTrip = new File(activity.musicPath, "trip").listFiles();
		assertEquals(1, inTrip.length);
		assertEquals("1", imageRow("count(_id)", inTrip[0].getPath()));
		String deleted = activity.resName;
		general();
		tap("Manage");
		tapInDialog("Delete file");
		assertFalse(new File(deleted).exists());
		assertEquals("0", imageRow("count(_id)", deleted));
		// The advanced settings' "X button" command brings the skipped photo back into the rotation.
		bgmenu();
		tap("X button");
		// The confirmation appears only after the command has run, so the test polls for its text.
		waitFor(() -> find(dialog().getWindow().getDecorView(), "Show all hidden photos again?") != null);
		tapInDialog("Yes");
		// Yes resets the skipped photo's usecount to 0.
		assertEquals("0", imageRow("usecount", kept));
	}

	@Test
	public void eachNudgeButtonChangesTheStoredCropAndThePreview() throws Exception {
		photosOnly("a.jpg");
		String photo = activity.resName;
		String before = drawn();
		general();
		tap("Adjust");
		View preview = activity.findViewById(300000);
		int[] ids = {100, 101, 102, 103, 200, 201, 202, 203, 300, 301, 302, 303};
		// Trace for pushshrink: 100 gives 1, 101 gives 4, 102 gives 1 and 103 gives 0, so steps
		// are +1, +3, -3, -1. The 20x buttons step pushx by -1, -3, +3, +1, and the 30x buttons do
		// the same for pushy. Each group ends at zero, so only one column is non-zero at a time.
		String[] crops = {"0,0,1", "0,0,4", "0,0,1", "0,0,0", "-1,0,0", "-4,0,0", "-1,0,0", "0,0,0", "0,-1,0", "0,-4,0", "0,-1,0", "0,0,0"};
		String lastBox = box(preview);
		for (int i = 0; i < ids.length; i++) {
			click(ids[i]);
			assertEquals(crops[i], imageRow("pushx||','||pushy||','||pushshrink", photo));
			// The old lastBox is evaluated before the assignment replaces it, so each click is
			// compared with the box drawn after the previous click.
			assertNotEquals("button " + ids[i], lastBox, lastBox = box(preview));
		}
		// After 203 left pushx at 0, 202 adds 3, so the crop saved on leaving is not the default
		// one.
		click(202);
		back();
		assertEquals(photo, activity.resName);
		// The main background now draws a sub-rectangle of the photo, which the description
		// records as "taken from Rect(".
		assertTrue(drawn(), drawn().contains("taken from Rect("));
		assertNotEquals(before, drawn());
	}

	/** The crop box the preview draws. */
	static String box(View preview) {
		// Draws the preview onto a bare Canvas. The shadow canvas keeps the last rectangle drawn,
		// which is the crop box, and Rect.toString makes it comparable.
		Canvas canvas = new Canvas();
		preview.draw(canvas);
		return shadowOf(canvas).getLastDrawnRect().rect.toString();
	}

	@Test
	public void brightnessAndThemeColorAreStoredAndDrawn() {
		start("todo");
		general();
		tap("Brightness");
		tapInDialog("70%");
		// group_concat over distinct values yields the single "70" only when every row got the new
		// opacity.
		assertEquals("70", query("select group_concat(distinct opacity) from tblimages"));
		assertEquals(70, activity.opacity);
		String shown = activity.resName;
		general();
		click(304);
		tapInDialog("purple");
		// Picking a colour recolours the current background without loading another one, and
		// stores the colour in that row's colorscheme.
		assertEquals(shown, activity.resName);
		assertEquals("purple", activity.themeColor);
		assertEquals("purple", imageRow("colorscheme", shown));
	}

	@Test
	public void rememberedBackgroundIsShownAgainAfterARestart() throws Exception {
		start("todo");
		unlockInPlace();
		bgmenu();
		click(906);
		// Once mmm43ryt758ysss is "1", every background shown is saved under aa0983qqqior, and the
		// next start shows that one again.
		assertEquals("1", AppUtils.loadSetting(activity, "mmm43ryt758ysss"));
		back();
		loadNext();
		String shown = activity.resName;
		assertEquals(shown, AppUtils.loadSetting(activity, "aa0983qqqior"));
		start("todo");
		assertEquals(shown, activity.resName);
	}

	@Test
	public void manageBackgroundsListsTenAPageAndHidesTheTappedOne() throws Exception {
		start("todohawaii");
		unlockInPlace();
		assertEquals("13", query("select count(_id) from tblimages where fromsd=0"));
		bgmenu();
		tap("Manage backgrounds");
		waitFor(() -> find(dialog().getWindow().getDecorView(), "Next page") != null);
		List<String> page = listed();
		assertEquals(page.toString(), 10, page.size());
		tapInDialog("Next page");
		page = listed();
		assertEquals(page.toString(), 3, page.size());
		tapInDialog(page.get(1));
		// The row id is the number before the colon in the label, for example "7: title" gives 7.
		assertEquals("0", query("select active from tblimages where _id=" + page.get(1).split(":")[0]));
		// The tapped background is set inactive, and it stays listed with " (hidden)" after its
		// label.
		assertTrue(listed().contains(page.get(1) + " (hidden)"));
	}

	/** The backgrounds ("id: title") the latest dialog lists. */
	static List<String> listed() {
		List<String> rows = texts(dialog().getWindow().getDecorView());
		// Keeps only the labels shaped as digits, a colon and a space, which drops buttons and
		// headings.
		rows.removeIf(text -> !text.matches("\\d+: .*"));
		return rows;
	}

	@Test
	public void batchOpacityHeaderStyleBorderAndHoldCountTakeEffect() throws Exception {
		start("todo");
		unlockInPlace();
		bgmenu();
		tap("Set backgrounds' header style");
		waitFor(() -> find(dialog().getWindow().getDecorView(), "Header style 2") != null);
		tapInDialog("Header style 2");
		assertEquals("2", AppUtils.loadSetting(activity, "aeyaeayetaye778"));
		// After these two clicks, ee874ry8473yt reads "1" and every row's holdcount is 5.
		click(501, 601);
		assertEquals("1", AppUtils.loadSetting(activity, "ee874ry8473yt"));
		assertEquals("5", query("select group_concat(distinct holdcount) from tblimages"));
		tap("Set backgrounds' opacity");
		waitFor(() -> find(dialog().getWindow().getDecorView(), "40%") != null);
		tapInDialog("40%");
		assertEquals("40", query("select group_concat(distinct opacity) from tblimages"));
		assertTrue(drawn(), drawn().contains("drawable/border1 "));
		String held = activity.resName;
		// With holdcount 5, the background counts its first display as load 1 and stays for loads
		// 2 to 5. The fifth Load Next tap, which is load 6, changes it.
		for (int load = 2; load <= 5; load++) {
			loadNext();
			assertEquals("load " + load, held, activity.resName);
		}
		loadNext();
		assertNotEquals(held, activity.resName);
	}

	@Test
	public void withNeitherBackgroundSourceOnlyTheFirstOneShows() throws Exception {
		start("todo");
		unlockInPlace();
		bgmenu();
		click(999, 998);
		// After clicks 999 and 998, both settings read 0, which is concatenated as "00".
		assertEquals("00", query("select xxkjw984||nnfou842yr78 from tblsettings"));
		back();
		// With neither source, the app toasts this exact text, newlines included, and falls back
		// to the first built-in.
		assertTrue(ShadowToast.showedToast("\n\na.no images found, defaulting to theme 1\n\n"));
		loadNext();
		loadNext();
		assertEquals("ttp_mike_bg00", activity.resName);
	}

	@Test
	public void backgroundControlsStayLockedUntilPurchased() {
		start("todo");
		bgmenu();
		// Seven locked clicks plus the Photo folder tap give one toast each, eight in all.
		click(903, 906, 999, 902, 501, 601, 200);
		tap("Photo folder");
		assertEquals(8, ShadowToast.shownToastCount());
		assertEquals("please purchase to unlock", ShadowToast.getTextOfLatestToast());
		// The settings keep their defaults, with aaoiuefeyf675 still empty, and holdcount stays 1.
		assertEquals("0|0|1||0", query("select zzsiu024u8||'|'||mmm43ryt758ysss||'|'||xxkjw984||'|'||aaoiuefeyf675||'|'||ee874ry8473yt from tblsettings"));
		assertEquals("1", query("select group_concat(distinct holdcount) from tblimages"));
		// dialog() is null when no dialog was ever created, hence the null check before isShowing.
		assertFalse(dialog() != null && dialog().isShowing());
	}

	@Test
	public void labsMenuSetsTheWallpaperAndMailsTheScreenAndThePhoto() throws Exception {
		photosOnly("a.jpg");
		// A long click on view 223 opens the Labs menu.
		activity.findViewById(223).performLongClick();
		idle();
		tapInDialog("android wallpaper");
		WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
		// The wallpaper is set off the main thread, so the test polls until the shadow manager
		// holds a bitmap.
		waitFor(() -> shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
		int height = activity.findViewById(222).getHeight();
		// The wallpaper bitmap's width equals the main view's height.
		assertEquals(height, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
		activity.findViewById(223).performLongClick();
		idle();
		tapInDialog("app screenshot");
		assertTrue(attachment().length() > 0);
		activity.findViewById(223).performLongClick();
		idle();
		tapInDialog("this background photo");
		// The photo entry attaches the shown photo file itself.
		assertEquals(new File(activity.resName), attachment());
	}

	/** The file attached to the e-mail the app offered last. */
	File attachment() {
		// getNextStartedActivity removes the intent it returns, so each call consumes one started
		// activity. The chooser carries the send intent as EXTRA_INTENT, and the file comes from
		// EXTRA_STREAM's path.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}
}
