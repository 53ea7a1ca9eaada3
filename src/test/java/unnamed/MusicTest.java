/*
 * Tests the MP3 player variant against files written under external storage and registered with
 * the shadow media player, so each plays for TRACK ms. Scanning, list loading and panel toggles
 * run on worker threads, so tests poll with waitFor or assertRows while the main looper runs their
 * messages. Checks read tblmusic and tblsettings, the shadow player's data source and state, and
 * the list's cursor rows. endTrack advances the main looper clock by a full track, which is the
 * only way a track ends here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.stanlm.todoagenda.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The MP3 player variant, driven through its screen, the settings screen and its dialogs. */
public class MusicTest extends AppTest {

	/** Long enough that the clock moved by screen frames never ends a track: only endTrack does. */
	static final int TRACK = 600000;

	/** Puts a small file under external storage (path relative to it) that the player plays for TRACK ms. */
	static void mp3(String path, long modified) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), path);
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[] {73, 68, 51});
		out.close();
		// The modified time drives the Newest order. The MediaInfo registration lets the shadow
		// player open this path with duration TRACK.
		f.setLastModified(modified);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(TRACK, 0));
	}

	/** a, b and rock/c in sta_mp3s, c the newest, a the oldest. */
	void library() throws Exception {
		// Modified times are a at 1000000, b at 2000000 and c at 3000000, so Newest lists c, b, a.
		mp3("sta_mp3s/b.mp3", 2000000);
		mp3("sta_mp3s/a.mp3", 1000000);
		mp3("sta_mp3s/rock/c.mp3", 3000000);
	}

	/** The scan and the list toggle run on a worker thread; the main looper takes their messages. */
	void startMusic() throws Exception {
		start("mp3");
		// Passes once the latest dialog is not a progress dialog, or is one that has been
		// dismissed, which also covers starts that show no scan.
		waitFor(() -> !(dialog() instanceof ProgressDialog) || !dialog().isShowing());
	}

	void showList() throws Exception {
		tap("Show List");
		// View 44 is the panel that Show List makes visible.
		waitFor(() -> activity.findViewById(44).getVisibility() == View.VISIBLE);
	}

	/** Taps the row with that text in a list on the screen or in the latest dialog. */
	static void tapRow(View root, String text) throws Exception {
		waitFor(() -> find(root, text) != null);
		View row = find(root, text);
		// Walks up from the matched text to the ListView's direct child, because performItemClick
		// needs that row view and its position.
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle();
	}

	/** The rows of the track list, in its order. */
	/** The rows of the track list once the loader has delivered the expected ones (30 s at most). */
	void assertRows(String expected) throws Exception {
		// String.valueOf turns a null result into "null", which never equals the expected text, so
		// the loop keeps waiting while the list is unavailable.
		for (int i = 0; i < 3000 && !expected.equals(String.valueOf(rowsOrNull())); i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(expected, rows().toString());
	}

	List<String> rowsOrNull() {
		try {
			return rows();
		} catch (RuntimeException e) {
			return null;
		}
	}

	List<String> rows() {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Column 1 of each row's cursor holds the file path relative to the music folder, such
			// as rock/c.mp3.
			out.add(((Cursor) list.getItemAtPosition(i)).getString(1));
		}
		return out;
	}

	void assertPlaying(String path) {
		assertTrue(activity.mediaPlayer.isPlaying());
		// The data source must be the absolute path under external storage.
		assertEquals(DataSource.toDataSource(new File(Environment.getExternalStorageDirectory(), path).getPath()), shadowOf(activity.mediaPlayer).getDataSource());
	}

	void endTrack() {
		// Moving the clock by a full TRACK lets the shadow player reach the end and fire its
		// completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TRACK));
		idle();
	}

	Fragment main() {
		return activity.getSupportFragmentManager().findFragmentByTag("f1");
	}

	/** The blank middle button of the music screen opens the settings. */
	void openSettings() {
		activity.findViewById(223).performClick();
		idle();
	}

	@Test
	public void firstStartScansTheMusicFolderBehindTheProgressDialog() throws Exception {
		library();
		mp3("sta_mp3s/notes.txt", 1000);
		start("mp3");
		assertEquals("Scanning music directory..", shadowOf(dialog()).getTitle().toString());
		waitFor(() -> !dialog().isShowing());
		// notes.txt is not taken, and the stored paths are relative to sta_mp3s.
		assertEquals("a.mp3|b.mp3|rock/c.mp3", query("select group_concat(filestr, '|') from (select filestr from tblmusic order by filestr)"));
		showList();
		assertTrue(find(screen(), "All files (3)") != null);
		waitFor(() -> rowsOrNull() != null && rowsOrNull().size() == 3);
	}

	@Test
	public void tappingARowPlaysItAndRemembersIt() throws Exception {
		library();
		startMusic();
		showList();
		tapRow(screen(), "rock/c.mp3");
		assertPlaying("sta_mp3s/rock/c.mp3");
		assertEquals("rock/c.mp3", AppUtils.getCurrentMusicFile(activity));
		// a second tap replaces the player and releases the first one
		ShadowMediaPlayer first = shadowOf(activity.mediaPlayer);
		tapRow(screen(), "a.mp3");
		assertPlaying("sta_mp3s/a.mp3");
		// The replaced player has been released, which the shadow reports as END.
		assertEquals(ShadowMediaPlayer.State.END, first.getState());
	}

	@Test
	public void whenATrackEndsTheMainScreenReturnsAndPlaysTheNextOne() throws Exception {
		library();
		startMusic();
		showList();
		tap("Alphabetic");
		tapRow(screen(), "a.mp3");
		Fragment before = main();
		endTrack();
		// When a track ends, a new main fragment instance is put in place before the next track
		// plays.
		assertNotSame(before, main());
		assertPlaying("sta_mp3s/b.mp3");
	}

	@Test
	public void playOrderButtonStoresTheOrderHighlightsItAndOrdersTheList() throws Exception {
		library();
		startMusic();
		showList();
		tap("Newest");
		// Newest is stored as "2" in cc48r874yerf, and views 7100 and 7101 get the butdark
		// background while 7102 does not.
		assertEquals("2", query("select cc48r874yerf from tblsettings"));
		int dark = R.drawable.butdark;
		assertEquals(dark, shadowOf(activity.findViewById(7100).getBackground()).getCreatedFromResId());
		assertEquals(dark, shadowOf(activity.findViewById(7101).getBackground()).getCreatedFromResId());
		assertTrue(dark != shadowOf(activity.findViewById(7102).getBackground()).getCreatedFromResId());
		assertRows("[rock/c.mp3, b.mp3, a.mp3]");
		tap("Alphabetic");
		assertEquals("1", query("select cc48r874yerf from tblsettings"));
		// Compared ignoring case, since the same button reads "Next In List" elsewhere.
		assertTrue(((android.widget.Button) activity.findViewById(101)).getText().toString().equalsIgnoreCase("Next in List"));
		assertRows("[a.mp3, b.mp3, rock/c.mp3]");
	}

	@Test
	public void nextStopsTheTrackAndPlaysTheNextOne() throws Exception {
		library();
		startMusic();
		showList();
		tap("Alphabetic");
		tapRow(screen(), "b.mp3");
		tap("Next in List");
		assertPlaying("sta_mp3s/rock/c.mp3");
	}

	@Test
	public void showListAndHideListToggleThePlaylistPanel() throws Exception {
		library();
		startMusic();
		assertEquals(View.INVISIBLE, activity.findViewById(44).getVisibility());
		showList();
		assertTrue(find(screen(), "Hide List") != null);
		tap("Hide List");
		waitFor(() -> activity.findViewById(44).getVisibility() == View.INVISIBLE);
		assertTrue(find(screen(), "Show List") != null);
	}

	@Test
	public void playlistButtonPicksASubfolderKeptOnTheNextStartOrAllFiles() throws Exception {
		library();
		// rockabilly shares the prefix rock, so picking rock must count only rock/c.mp3, giving
		// "rock (1)".
		mp3("sta_mp3s/rockabilly/e.mp3", 1000);
		startMusic();
		showList();
		tap("All files (4)");
		assertTrue(find(dialog().getWindow().getDecorView(), "Play List") != null);
		tapInDialog("rock");
		assertEquals("rock", query("select c0ur8294uofji from tblsettings"));
		assertTrue(find(screen(), "rock (1)") != null);
		assertRows("[rock/c.mp3]");
		startMusic();
		showList();
		assertRows("[rock/c.mp3]");
		tap("rock (1)");
		tapInDialog("All files");
		// Choosing All files stores an empty string, and all four files come back.
		assertEquals("", query("select c0ur8294uofji from tblsettings"));
		waitFor(() -> rowsOrNull() != null && rowsOrNull().size() == 4);
	}

	@Test
	public void changeMp3DirectoryStoresTheFolderAndRescansIt() throws Exception {
		library();
		mp3("tunes/x.mp3", 1000);
		mp3("tunes/y.mp3", 1000);
		startMusic();
		openSettings();
		tap("Change MP3 Directory");
		tapRow(dialog().getWindow().getDecorView(), "tunes");
		tapInDialog("OK");
		waitFor(() -> !(dialog() instanceof ProgressDialog) || !dialog().isShowing());
		// The chosen folder is stored relative to external storage.
		assertEquals("tunes", query("select pp139eiu83u from tblsettings"));
		assertEquals("x.mp3|y.mp3", query("select group_concat(filestr, '|') from (select filestr from tblmusic order by filestr)"));
		showList();
		tapRow(screen(), "y.mp3");
		assertPlaying("tunes/y.mp3");
	}

	@Test
	public void deleteMp3RemovesTheLastPlayedFileAndItsRow() throws Exception {
		library();
		startMusic();
		showList();
		tapRow(screen(), "b.mp3");
		openSettings();
		assertTrue(find(screen(), "MP3 last played") != null && find(screen(), "b.mp3") != null);
		tap("Delete MP3");
		tapInDialog("Yes");
		assertFalse(new File(Environment.getExternalStorageDirectory(), "sta_mp3s/b.mp3").exists());
		assertEquals("0", query("select count(_id) from tblmusic where filestr='b.mp3'"));
		assertEquals("File deleted from SD Card", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Presses back and then answers the stop dialog that back opens while music plays.
	 */
	void back(String answer) {
		back();
		tapInDialog(answer);
	}

	@Test
	public void backKeyWhilePlayingAsksToStopOrKeepPlayingAndNextOrATappedTrackEndsTheStop() throws Exception {
		library();
		startMusic();
		showList();
		tap("Alphabetic");
		tapRow(screen(), "a.mp3");
		back("Keep playing");
		assertPlaying("sta_mp3s/a.mp3");
		back("Stop music");
		assertFalse(activity.mediaPlayer.isPlaying());
		openSettings();
		// With the music already stopped, leaving settings by back plays nothing.
		back();
		assertFalse(activity.mediaPlayer.isPlaying());
		tap("Next In List");
		assertPlaying("sta_mp3s/b.mp3");
		back("Stop music");
		// After a stop, tapping a and letting it end still moves on to b.
		tapRow(screen(), "a.mp3");
		endTrack();
		assertPlaying("sta_mp3s/b.mp3");
	}

	@Test
	public void scanTakesMp3sFiveLevelsDeepAndRescansOnlyWhenTheCountChanges() throws Exception {
		mp3("sta_mp3s/1/2/3/4/five.MP3", 1000);
		mp3("sta_mp3s/1/2/3/4/5/six.mp3", 1000);
		startMusic();
		// five.MP3, four folders below sta_mp3s, is taken despite its upper-case extension.
		// six.mp3, five folders below, is not.
		assertEquals("1/2/3/4/five.MP3", query("select group_concat(filestr) from tblmusic"));
		Dialog scan = dialog();
		start("mp3");
		// A restart with an unchanged file count shows no new scan dialog, so the latest dialog is
		// still the old one.
		assertSame(scan, dialog());
		mp3("sta_mp3s/new.mp3", 1000);
		startMusic();
		// One added file changes the count, so this start scans again and opens a new progress
		// dialog.
		assertTrue(scan != dialog());
		assertEquals("2", query("select count(_id) from tblmusic"));
	}

	@Test
	public void nextFollowsThePlayOrderAndTheContinuousPlaySetting() throws Exception {
		library();
		startMusic();
		showList();
		Set<String> played = new HashSet<String>();
		for (int i = 0; i < 3; i++) {
			played.add(AppUtils.getCurrentMusicFile(activity));
			tap("Next Random");
		}
		// The file current before each of the three taps is collected, and the three are all
		// different.
		assertEquals(3, played.size());
		tap("Alphabetic");
		tapRow(screen(), "rock/c.mp3");
		tap("Next in List");
		// From the last file, c, Next in List wraps round to a.
		assertPlaying("sta_mp3s/a.mp3");
		AppUtils.execSql("update tblsettings set ttyty7587t8y43=1;", activity);
		Fragment before = main();
		endTrack();
		// With ttyty7587t8y43 set to 1, the next track plays without a new main fragment, unlike
		// the case checked earlier in this class.
		assertSame(before, main());
		assertPlaying("sta_mp3s/b.mp3");
	}

	@Test
	public void anEmptyMusicFolderPlaysNothingAndOffersNoDelete() throws Exception {
		startMusic();
		// Starting creates the sta_mp3s folder even when nothing is in it.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "sta_mp3s").isDirectory());
		showList();
		assertTrue(find(screen(), "All files (0)") != null);
		// With no files, no player is created.
		assertEquals(null, activity.mediaPlayer);
		openSettings();
		assertEquals(null, find(screen(), "Delete MP3"));
	}

	@Test
	public void deleteMp3KeepsFileAndRowOnNoAndRowWhenTheFileCannotGo() throws Exception {
		library();
		startMusic();
		showList();
		tapRow(screen(), "a.mp3");
		openSettings();
		tap("Delete MP3");
		tapInDialog("No");
		File a = new File(Environment.getExternalStorageDirectory(), "sta_mp3s/a.mp3");
		assertTrue(a.exists());
		// Deleting the file behind the app's back makes the app's own delete fail, so it shows an
		// error toast and keeps the row.
		a.delete();
		tap("Delete MP3");
		tapInDialog("Yes");
		assertEquals("could not delete file", ShadowToast.getTextOfLatestToast());
		assertEquals("1", query("select count(_id) from tblmusic where filestr='a.mp3'"));
	}

	@Test
	public void folderPickerCancelKeepsTheFolderAndANestedChoiceStaysRelative() throws Exception {
		library();
		startMusic();
		openSettings();
		tap("Change MP3 Directory");
		tapRow(dialog().getWindow().getDecorView(), "sta_mp3s");
		tapInDialog("Cancel");
		assertEquals("sta_mp3s", query("select pp139eiu83u from tblsettings"));
		assertEquals("3", query("select count(_id) from tblmusic"));
		tap("Change MP3 Directory");
		tapRow(dialog().getWindow().getDecorView(), "sta_mp3s");
		// The "[..]" row goes up to the parent folder.
		tapRow(dialog().getWindow().getDecorView(), "[..]");
		tapRow(dialog().getWindow().getDecorView(), "sta_mp3s");
		tapRow(dialog().getWindow().getDecorView(), "rock");
		tapInDialog("OK");
		waitFor(() -> !(dialog() instanceof ProgressDialog) || !dialog().isShowing());
		// A nested choice is stored as a relative path, and the rescan lists files relative to it.
		assertEquals("sta_mp3s/rock", query("select pp139eiu83u from tblsettings"));
		assertEquals("c.mp3", query("select group_concat(filestr) from tblmusic"));
	}
}
