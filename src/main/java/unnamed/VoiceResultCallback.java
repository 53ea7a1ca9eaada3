/*
 * Input callback for the voice input screen. A result containing "Retry voice input" starts voice
 * input again, and one containing "Cancel add task" closes the screen. Any other text has its
 * double quotes removed and is added as a task, after which the activity is told a task was added.
 * The class also holds a static helper that copies a stream through a caller-supplied buffer until
 * end of input.
 */
package unnamed;

import com.stanlm.todoagenda.ActivityMic;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VoiceResultCallback implements InputCallback {

	private ActivityMic mic;
	
    private VoiceResultCallback(final ActivityMic mic) {
        this.mic = mic;
    }

    public VoiceResultCallback(final ActivityMic mic, final byte b) {
    	this(mic);
    }
    
    /**
     * Copies all bytes from <code>from</code> to <code>to</code> and closes
     * the input. The output is closed if <code>closeAfter</code> is set,
     * otherwise it is flushed.
     * 
     * @return the number of bytes read
     */
    public static long copyStream(InputStream from, OutputStream to,
	    boolean closeAfter, byte[] buff) throws IOException {
	// total counts only the bytes actually read; a zero-length read adds nothing and the loop
	// continues.
	long total = 0;
	try {
	    while (true) {

		int read = from.read(buff);
		if (read == -1) {
		    break;
		}
		if (read > 0) {
		    total += read;
		    if (to != null) {
			to.write(buff, 0, read);
		    }
		}
	    }
	    // flush and close
	    if (to != null) {
		    if (closeAfter) {
				to.close();
		    } else {
				to.flush();
		    }
		    // Nulling the references after a normal close tells the finally block not to close
		    // them again.
		    to = null;
	    }
	    from.close();
	    from = null;
	} finally {
	    // Only non-null streams reach here, which happens when reading, writing or closing threw.
	    // Errors from these second closes are swallowed so the first exception propagates.
	    if (from != null) {
		try {
		    from.close();
		} catch (Throwable tex) {
		}
	    }
	    if (closeAfter && to != null) {
		try {
		    to.close();
		} catch (Throwable tex) {
		}
	    }

	}
	return total;
    }
    
	@Override
	public final void onInput(final String string) {
		// Any exception while adding the task is swallowed, and onTaskAdded is then not called.
		try {

			// The retry check runs first, so text containing both phrases retries rather than
			// cancels.
			if (string.contains("Retry voice input")) {
				mic.startVoiceInput();
			} else if (string.contains("Cancel add task")) {
				mic.finish();
			} else {

				String val = string.replace("\"", "");

				AppUtils.addTask(ActivityMic.getContext(mic), false, val, "", "", "", "",
						"", true, false);
				mic.onTaskAdded();

			}
		} catch (Exception ex) {
		}
	}
}
