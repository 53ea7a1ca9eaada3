/*
 * Handles the answer to a delete prompt. Any answer containing "yes", in any case, deletes the
 * selected memo's row from tblmemos and empties selectedMemoId. Any other answer empties
 * pendingAction instead. Both paths end with clearBackground.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

final class DeleteConfirmCallback implements InputCallback {

	private DeleteConfirmCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	DeleteConfirmCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(final String returnValue) {
		// Any exception, including one from a null returnValue or a failed delete, is swallowed by
		// the empty catch and skips clearBackground.
		try {
			if (returnValue.toLowerCase().contains("yes") == true) {
				DatabaseHelper db = new DatabaseHelper(fragment.context);
				db.open();

				db.execute("delete from tblmemos where _id="
						+ ((ToThePointActivity) fragment.getActivity()).selectedMemoId + ";");
				db.db.close();

				((ToThePointActivity) fragment.getActivity()).selectedMemoId = "";
			} else {
				((ToThePointActivity) fragment.getActivity()).pendingAction = "";
			}
			fragment.clearBackground();
		} catch (Exception ex) {}

	}

	private MainFragment fragment;

}
