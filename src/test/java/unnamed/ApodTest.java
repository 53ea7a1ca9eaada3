package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** NASA's picture of the day, fetched from the stand-in site stubs/apod/ApodServer on this machine. */
public class ApodTest extends AppTest {

	static File site;
	static int port;

	@BeforeClass
	public static void startSite() throws Exception {
		site = Files.createTempDirectory("apod").toFile();
		// freePort binds port 0 to get a system-chosen port, then releases it; the same helper
		// also gives an address where nothing listens.
		port = freePort();
		apod.ApodServer.main(new String[] {String.valueOf(port), site.getPath()});
	}

	static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}

	static void page(String html, String picture) throws Exception {
		Files.write(new File(site, "astropix.html").toPath(), html.getBytes());
		Files.write(new File(site, "pic.jpg").toPath(), picture.getBytes());
	}

	/** Starts the nasa variant against the site at sitePort: its first build offers the fetch. */
	void offered(int sitePort) {
		// commit writes synchronously, so the URL is in place before the app starts and reads it.
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putString("apodBaseUrl", "http://127.0.0.1:" + sitePort + "/").commit();
		ShadowToast.reset();
		start("todonasa");
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Fetch today's photo?"));
	}

	static void yes() {
		tapInDialog("Yes");
		assertTrue(texts(dialog().getWindow().getDecorView()).contains("Fetching NASA APOD.."));
	}

	static String toast() throws Exception {
		// The fetch runs off the main thread, so the test polls until a toast appears.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void yesFetchesTodaysPictureSavesRecordsAndShowsIt() throws Exception {
		page("<a href=\"image/2412/pic.jpg\"><img src=\"calendar/S_pic.jpg\"></a>", "today's picture");
		offered(port);
		yes();
		// The picture is saved under basePath and named after today's date in EST, for example
		// "<date>.jpg".
		String path = activity.basePath + "/" + AppUtils.formatDate(0, false, "EST") + ".jpg";
		waitFor(() -> activity.resName.equals(path));
		assertEquals(path, activity.resName);
		assertArrayEquals("today's picture".getBytes(), Files.readAllBytes(new File(path).toPath()));
		// The link's href is joined to the base URL after "apod/", giving
		// ".../apod/image/2412/pic.jpg".
		assertEquals("http://127.0.0.1:" + port + "/apod/image/2412/pic.jpg", query("select locationstr from tblimages where resname='" + path + "'"));
		// A second start with today's picture stored must show no new dialog, meaning no second
		// offer.
		int dialogs = ShadowDialog.getShownDialogs().size();
		start("todonasa");
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void noImageNoConnectionAndSamePictureEachSaySo() throws Exception {
		page("<p>Today's picture is a video.</p>", "");
		offered(port);
		yes();
		assertEquals("Could not get today's photo (it might be a video or flash instead)", toast());
		// A port with no server behind it makes the fetch fail to connect.
		offered(freePort());
		yes();
		assertEquals("Could not reach google (internet?)", toast());
		page("<a href=\"image/2412/pic.jpg\">x</a>", "yesterday's picture");
		offered(port);
		// Yesterday's file holds the same bytes that the site now serves, so the app treats the
		// picture as unchanged.
		Files.write(new File(activity.basePath, AppUtils.formatDate(-1, false, "EST") + ".jpg").toPath(), "yesterday's picture".getBytes());
		yes();
		assertEquals("Hmm, photo didn't change yet", toast());
		// Nothing is recorded and no file for today is written.
		assertEquals("0", query("select count(_id) from tblimages where fromsd=1"));
		assertFalse(new File(activity.basePath, AppUtils.formatDate(0, false, "EST") + ".jpg").exists());
	}
}
