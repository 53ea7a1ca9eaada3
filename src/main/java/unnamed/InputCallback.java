package unnamed;

/**
 * Receives the text a dialog returns: the typed text, or the label of the chosen option.
 */
public interface InputCallback {
	void onInput(String returnValue);
}
