package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class StartTest extends AppTest {

	@Test
	public void firstLaunchShowsTheSampleTasksInBothColumns() {
		start("todo");
		assertEquals("6", query("select count(_id) from tbldata"));
		List<String> today = texts(activity.findViewById(5));
		List<String> later = texts(activity.findViewById(6));
		assertTrue(today.toString(), today.contains("0930 Coffee"));
		// The right column is joined with "|" so the task may be part of a longer entry, while the
		// left column must hold the exact text.
		assertTrue(later.toString(), String.join("|", later).contains("Pay Phone Bill"));
		assertNotNull(find(screen(), "Add Today"));
	}
}
