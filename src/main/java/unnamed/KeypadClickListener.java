/*
 * Turns a keypad press into a single key string and starts the fragment's work on a new thread.
 * The clicked id is stored as the activity's lastKeyId and mapped to a string in fragment.spare0.
 * The fragment is then started as a Runnable with runMode 4. The thread gets no arguments, so the
 * key reaches it only through these shared fields.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.stanlm.todoagenda.ToThePointActivity;

final class KeypadClickListener implements OnClickListener {

	private KeypadClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	KeypadClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			((ToThePointActivity) fragment.getActivity()).prepareEdit();
			AppUtils.playSound(((ToThePointActivity) fragment.getActivity()).actionFlag,
					"buttonsmall", fragment.context, "");
			((ToThePointActivity) fragment.getActivity()).lastKeyId = v.getId();
			// Ids 7200 to 7215 map in order to 7 8 9 / 4 5 6 X 1 2 3 - . 0 = +, so for example id
			// 7207 gives "X". An id outside that range leaves spare0 holding the previous key.
			if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7200) {
				fragment.spare0 = "7";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7201) {
				fragment.spare0 = "8";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7202) {
				fragment.spare0 = "9";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7203) {
				fragment.spare0 = "/";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7204) {
				fragment.spare0 = "4";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7205) {
				fragment.spare0 = "5";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7206) {
				fragment.spare0 = "6";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7207) {
				fragment.spare0 = "X";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7208) {
				fragment.spare0 = "1";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7209) {
				fragment.spare0 = "2";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7210) {
				fragment.spare0 = "3";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7211) {
				fragment.spare0 = "-";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7212) {
				fragment.spare0 = ".";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7213) {
				fragment.spare0 = "0";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7214) {
				fragment.spare0 = "=";
			} else if (((ToThePointActivity) fragment.getActivity()).lastKeyId == 7215) {
				fragment.spare0 = "+";
			}
			// Both runMode and spare0 must be set before start(), because the thread works from
			// whatever values the fragment holds at that point.
			fragment.runMode = 4;
			new Thread(fragment).start();
		}
	}

	private MainFragment fragment;

}
