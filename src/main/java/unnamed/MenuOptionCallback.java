/*
 * Acts on the option text chosen from a menu, matched by lower-cased substring in a fixed order,
 * so the first phrase found wins. Each recognised option calls one activity method, and every
 * path, including an unrecognised one, calls resetButtonColors. For "android wallpaper",
 * applyWallpaper is called after the colours are reset.
 */
package unnamed;

import android.widget.LinearLayout;

import com.stanlm.todoagenda.ToThePointActivity;

final class MenuOptionCallback implements InputCallback {

	private MenuOptionCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	MenuOptionCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(final String returnValue)
	  {
		try {
			if (returnValue.toLowerCase().contains("app screenshot") == true) {
				// View 222 is cast to LinearLayout and its drawing cache goes to useScreenshot. If
				// the view is missing or another exception occurs, the empty catch swallows it and
				// resetButtonColors is skipped.
				LinearLayout rel1 = (LinearLayout) fragment.getActivity().findViewById(222);
				((ToThePointActivity) fragment.getActivity()).useScreenshot(rel1.getDrawingCache());
				fragment.resetButtonColors();

			} else if (returnValue.toLowerCase().contains("android wallpaper") == true) {
				((ToThePointActivity) fragment.getActivity()).useAndroidWallpaper();
				fragment.resetButtonColors();
				((ToThePointActivity) fragment.getActivity()).applyWallpaper();
			} else if (returnValue.toLowerCase().contains("background photo") == true) {
				((ToThePointActivity) fragment.getActivity()).useBackgroundPhoto();
				fragment.resetButtonColors();
			} else if (returnValue.toLowerCase().contains("this mp3") == true) {
				((ToThePointActivity) fragment.getActivity()).useCurrentMp3();
				fragment.resetButtonColors();
			} else if (returnValue.toLowerCase().contains("take shot for new email") == true) {
				((ToThePointActivity) fragment.getActivity()).takeShotForEmail();
				fragment.resetButtonColors();
			} else if (returnValue.toLowerCase().contains("take shot for new background") == true) {
				((ToThePointActivity) fragment.getActivity()).takeShotForBackground();
				fragment.resetButtonColors();
			} else {
				fragment.resetButtonColors();
			}
		} catch (Exception ex) {}
	}

	private MainFragment fragment;

}
