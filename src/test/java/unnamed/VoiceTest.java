/*
 * Drives voice task entry from start to finish under Robolectric. A mic tap on the main list, or a
 * fresh ActivityMic, starts a speech request; hear answers it with fake recognizer results, and a
 * dialog tap picks a text, retries or cancels. Each test must trigger the request before calling
 * hear, which consumes the next started activity-for-result. Results are checked through the
 * database and the shown list, using helpers such as start, query and tapInDialog inherited from
 * AppTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.stanlm.todoagenda.ActivityMic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceTest extends AppTest {

	/** Answers the latest speech request of that activity with the heard texts. */
	static void hear(Activity asker, String... heard) {
		// Each call takes one pending request, so two hear calls need two requests.
		IntentForResult asked = shadowOf(asker).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		// The texts are sent in the given order as the recognizer's result list, so "call bob" and
		// "tall bob" arrive as two choices.
		Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(heard)));
		shadowOf(asker).receiveResult(asked.intent, Activity.RESULT_OK, data);
		// Lets the activity handle the result and open its dialog before the caller taps.
		idle();
	}

	void tapMic() {
		TaskTest.withListener(activity.findViewById(5), MicClickListener.class).performClick();
		idle();
	}

	String dueOf(String task) {
		// The task text goes between single quotes as it is, so it must not contain one itself.
		return query("select duedate from tbldata where taskstr='" + task + "'");
	}

	@Test
	public void micButtonTurnsTheChosenHeardTextIntoATaskDueToday() {
		start("todo");
		tapMic();
		hear(activity, "call bob", "tall bob");
		tapInDialog("tall bob");
		assertEquals(TaskTest.day(0), dueOf("tall bob"));
		assertTrue(texts(activity.findViewById(5)).contains("tall bob"));
	}

	@Test
	public void retryAsksAgainAndCancelAddsNothing() {
		start("todo");
		tapMic();
		hear(activity, "pay rent");
		tapInDialog("Retry voice input");
		hear(activity, "pay rent");
		tapInDialog("Cancel add task");
		assertEquals("6", query("select count(_id) from tbldata"));
	}

	@Test
	public void activityMicAddsTheHeardTasksOnAFreshInstallAndClosesAndItsCloseButtonCloses() {
		ActivityMic mic = null;
		// Each pass builds a new ActivityMic, which asks for speech during setup, so hear finds
		// its request.
		for (String task : new String[] {"buy stamps", "plant tulips"}) {
			mic = Robolectric.buildActivity(ActivityMic.class).setup().get();
			hear(mic, task);
			tapInDialog(task);
			assertEquals("Task added", ShadowToast.getTextOfLatestToast());
			assertTrue(mic.isFinishing());
		}
		// undated, they are due today when the app's first start shows the task list
		start("todo");
		assertEquals(TaskTest.day(0), dueOf("buy stamps"));
		assertTrue(texts(activity.findViewById(5)).containsAll(Arrays.asList("buy stamps", "plant tulips")));
		mic = Robolectric.buildActivity(ActivityMic.class).setup().get();
		find(mic.getWindow().getDecorView(), "Close").performClick();
		assertTrue(mic.isFinishing());
	}

	@Test
	public void activityMicRetriesAndClosesWithoutATaskOnCancelOrNoResult() {
		start("todo");
		ActivityMic mic = Robolectric.buildActivity(ActivityMic.class).setup().get();
		hear(mic, "pay rent");
		tapInDialog("Retry voice input");
		hear(mic, "pay rent");
		tapInDialog("Cancel add task");
		assertTrue(mic.isFinishing());
		mic = Robolectric.buildActivity(ActivityMic.class).setup().get();
		IntentForResult asked = shadowOf(mic).getNextStartedActivityForResult();
		// A cancelled answer with no data, sent without hear, must close ActivityMic as well.
		shadowOf(mic).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		assertTrue(mic.isFinishing());
		assertEquals("6", query("select count(_id) from tbldata"));
	}
}
