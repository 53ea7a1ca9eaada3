/*
 * Runs the settings action for the view last clicked in the fragment. handleMessage ignores the
 * message itself and reads clickedViewId, so the fragment must set that id before a message
 * arrives. Depending on the id, it either sends a bracketed command to the activity or calls one
 * of the fragment's open methods.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Button;

import com.stanlm.todoagenda.ToThePointActivity;

final class FragmentMessageHandler extends Handler
{
	private SettingsFragment fragment;

	FragmentMessageHandler(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Id 200 also resets the background list to page 0 before the manage command; ids with no
		// branch, 210 among them, do nothing.
		if (this.fragment.clickedViewId == 200) {
			((ToThePointActivity)this.fragment.getActivity()).backgroundListPage = 0;
			((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BGMANAGE]");
		}
		else if (this.fragment.clickedViewId == 201) {
			((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BATCHOPAC]");
		}
		else if (this.fragment.clickedViewId == 202) {
			((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BATCHHEADERSTYLE]");
			((Button)this.fragment.getActivity().findViewById(202)).setText(Html.fromHtml("Set backgrounds' header style"));
		}
		else if (this.fragment.clickedViewId == 203) {
			((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BATCHSHOWX]");
		}
		else if (this.fragment.clickedViewId == 205) {
			// Ids 205 and 206 lead to the same font settings.
			SettingsFragment.openFontSettings(this.fragment);
		}
		else if (this.fragment.clickedViewId == 206) {
			SettingsFragment.openFontSettings(this.fragment);
		}
		else if (this.fragment.clickedViewId == 207) {
			SettingsFragment.openColorSettings(this.fragment);
		}
		else if (this.fragment.clickedViewId == 208) {
			SettingsFragment.openLayoutSettings(this.fragment);
		}
		else if (this.fragment.clickedViewId == 210) {
		}
		else if (this.fragment.clickedViewId == 513)
			SettingsFragment.openAdvancedSettings(this.fragment);
	}
}
