/*
 * Applies a playlist choice. An exact, case-sensitive "All files" saves an empty setting and
 * clears playlistName; any other value is saved and used as playlistName. Then a playing track is
 * reset, every usecount in tblmusic is set to 0, the music list is reloaded for the new name, and
 * clearBackground runs.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

final class MusicSelectCallback implements InputCallback {

	private MusicSelectCallback(MainFragment fragment) {
		this.fragment = fragment;
	}

	MusicSelectCallback(MainFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void onInput(String returnValue) {
		try {
			if (returnValue.equals("All files") == true) {
				AppUtils.saveSetting(fragment.context,
						"c0ur8294uofji", "");
				((ToThePointActivity) fragment.getActivity()).playlistName = "";
			} else {
				AppUtils.queryString(
						"select pp139eiu83u from tblsettings;",
						fragment.context);
				AppUtils.saveSetting(fragment.context,
						"c0ur8294uofji", returnValue);
				((ToThePointActivity) fragment.getActivity()).playlistName = returnValue;
			}
			// reset runs only while the player is playing, so a null, paused or idle player is
			// left as it is.
			if (((ToThePointActivity) fragment.getActivity()).mediaPlayer != null) {
				if (((ToThePointActivity) fragment.getActivity()).mediaPlayer.isPlaying()) {
					((ToThePointActivity) fragment.getActivity()).mediaPlayer.reset();
				}
			}
			AppUtils.execSql(
					"update tblmusic set usecount=0;",
					fragment.context);
			AppUtils.loadMusicList(
					fragment.context, ((ToThePointActivity) fragment.getActivity()).playlistName);
			fragment.clearBackground();
		} catch (Exception ex) {}
	}

	private MainFragment fragment;

}
