/*
 * Sets the music play order from the buttons 7100, 7101 and 7102, which store "0", "1" or "2" in a
 * tblsettings column. All three buttons are drawn dark, then the pressed view gets the themed
 * drawable, and button 101 gets a label for the new order. Only "2" sorts by file date; "0" and
 * "1" both count as alpha. The music list is rebuilt only when the sort kind changes.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;

final class SettingsClickListener implements OnClickListener {

	private SettingsClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	SettingsClickListener(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onClick(final View v) {
		if (((ToThePointActivity) fragment.getActivity()).actionsLocked == false) {
			Button btn100 = (Button) fragment.getActivity().findViewById(7100);
			Button btn101 = (Button) fragment.getActivity().findViewById(7101);
			Button btn102 = (Button) fragment.getActivity().findViewById(7102);
			btn100.setBackgroundDrawable(fragment.context.getResources()
					.getDrawable(R.drawable.butdark));
			btn101.setBackgroundDrawable(fragment.context.getResources()
					.getDrawable(R.drawable.butdark));
			btn102.setBackgroundDrawable(fragment.context.getResources()
					.getDrawable(R.drawable.butdark));
			// The drawable name is built from buttonStyle and themeColor. For example, style "1"
			// and colour "blue" give but1_blue_xml. getIdentifier returns 0 if no such drawable
			// exists.
			int iReference =
					fragment.getResources().getIdentifier(
							"com.stanlm.todoagenda:drawable/but"
									+ ((ToThePointActivity) fragment.getActivity()).buttonStyle + "_"
									+ ((ToThePointActivity) fragment.getActivity()).themeColor + "_xml",
							null, null);
			v.setBackgroundResource(iReference);
			String storedOrder = "0";
			// If the query throws, the default "0" is kept, so the old order counts as alpha.
			try {
				storedOrder = AppUtils.queryString(
						"select cc48r874yerf from tblsettings;",
						fragment.context);
			} catch (Exception ex) {
			}
			// Only setting "2" sorts by file date, while "0" and "1" are both alpha.
			String sortBefore, sortAfter;
			sortBefore = "alpha";
			if (storedOrder.equals("2")) {
				sortBefore = "filedate";
			}
			sortAfter = "alpha";
			Button btn = (Button) fragment.getActivity().findViewById(101);
			if (v.getId() == 7100) {
				AppUtils.execSql(
						"update tblsettings set cc48r874yerf='0';",
						fragment.context);
				btn.setText(Html
						.fromHtml("<small><b><i>Next Random</i></b></small>"));
				sortAfter = "alpha";
			} else if (v.getId() == 7101) {
				AppUtils.execSql(
						"update tblsettings set cc48r874yerf='1';",
						fragment.context);
				btn.setText(Html
						.fromHtml("<small><b><i>Next in List</i></b></small>"));
				sortAfter = "alpha";
			} else if (v.getId() == 7102) {
				AppUtils.execSql(
						"update tblsettings set cc48r874yerf='2';",
						fragment.context);
				sortAfter = "filedate";
				btn.setText(Html
						.fromHtml("<small><b><i>Next in List</i></b></small>"));
			}

			// For example, stored "2" (filedate) with 7100 pressed (alpha) passes this test.
			// Stored "0" with 7101 pressed does not, because both are alpha, so playback and the
			// list are left alone.
			if (sortBefore.equals(sortAfter) == false) {
				AppUtils.execSql(
						"update tblmusic set usecount=0;", fragment.context);
				((ToThePointActivity) fragment.getActivity()).trackIndex = -1;
				if (((ToThePointActivity) fragment.getActivity()).mediaPlayer != null) {
					if (((ToThePointActivity) fragment.getActivity()).mediaPlayer
							.isPlaying()) {
						((ToThePointActivity) fragment.getActivity()).mediaPlayer.reset();
					}
				}
				// On a sort change, the usecounts, trackIndex, any playing track and the
				// remembered track are all reset before the list is reloaded for the current
				// playlistName.
				AppUtils.rememberTrack("", fragment.context);
				AppUtils.loadMusicList(
						fragment.context, ((ToThePointActivity) fragment.getActivity()).playlistName);
				((ToThePointActivity) fragment.getActivity()).prepareEdit();
				fragment.clearBackground();
			}
		}
	}

	private MainFragment fragment;

}
