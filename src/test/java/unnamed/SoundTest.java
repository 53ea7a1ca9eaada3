/*
 * Checks which raw sound resources the app starts, by recording the shadow of every MediaPlayer
 * created and reading those left in the STARTED state. The media info provider and create listener
 * are set before start so that the players can prepare and play and are all recorded. played()
 * reports and then clears the recorded players, so each assertion sees only the sounds since the
 * previous call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.stanlm.todoagenda.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

public class SoundTest extends AppTest {

	final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	/** The raw resources that were started since the last call. */
	List<Integer> played() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ShadowMediaPlayer player : players) {
			// A player that was created but never started, or has since stopped, is left out.
			if (player.getState() == State.STARTED) {
				ids.add(player.getSourceResId());
			}
		}
		players.clear();
		return ids;
	}

	void addToday(String name) {
		tap("Add Today");
		TaskTest.type(name);
		tapInDialog("OK");
	}

	void tapHeader() {
		TaskTest.withListener(screen(), TopZoneClickListener.class).performClick();
		idle();
	}

	@Test
	public void soundOnPlaysTheNamedEffectAndSoundOffStaysSilent() {
		// Every data source gets a 100 ms clip with no preparation delay, so a started player is
		// in STARTED when played() reads it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		start("todo");
		assertEquals(List.of(R.raw.startup), played());
		addToday("Loud task");
		assertEquals(List.of(R.raw.add), played());
		tapHeader();
		assertEquals(List.of(R.raw.long1), played());
		// With lkjhgfd786e78 set to "0" the restart is not followed by played(), so the empty list
		// shows both the startup sound and the header tap stayed silent.
		AppUtils.saveSetting(activity, "lkjhgfd786e78", "0");
		start("todo");
		tapHeader();
		assertEquals(List.of(), played());
	}
}
