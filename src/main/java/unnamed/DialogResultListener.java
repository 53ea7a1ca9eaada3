package unnamed;

/**
 * Receives the result code or text of a task dialog.
 */
public interface DialogResultListener {
	void onResult(String result);
}
