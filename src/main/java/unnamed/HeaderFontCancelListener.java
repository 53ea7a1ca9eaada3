/*
 * On cancel, restores the look of the ViewHeaderFont whose id is in the fragment's clickedViewId,
 * using the theme name for the activity's appMode followed by its header variant.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewHeaderFont;

final class HeaderFontCancelListener implements DialogInterface.OnCancelListener
{
	private SettingsFragment fragment;

	HeaderFontCancelListener(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		ViewHeaderFont headerFontView = (ViewHeaderFont)this.fragment.getActivity().findViewById(this.fragment.clickedViewId);
		// Example: theme name "T" with variant "2" gives "T2".
		String color = AppUtils.getThemeName(((ToThePointActivity)this.fragment.getActivity()).appMode) + ((ToThePointActivity)this.fragment.getActivity()).headerVariant;
		boolean bool = false;
		// variant 0 falls back to variant 1
		if (((ToThePointActivity)this.fragment.getActivity()).headerVariant.equals("0")) {
			color = AppUtils.getThemeName(((ToThePointActivity)this.fragment.getActivity()).appMode) + "1";
			// The flag passed to applyStyle is true only for this fallback.
			bool = true;
		}
		Context context = this.fragment.context;
		headerFontView.applyStyle(color, bool);
	}
}
