/*
 * When a track finishes, reads the ttyty7587t8y43 column from tblsettings. "0" returns the
 * activity to its "main" screen, and any other value starts the next track on a new MediaPlayer
 * through AppUtils.playNextTrack. Exceptions, including one from a null query result, are caught
 * silently.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.stanlm.todoagenda.ToThePointActivity;

final class NextTrackCompletionListener implements MediaPlayer.OnCompletionListener {

    private final Context context;
    private final ToThePointActivity activity;

    NextTrackCompletionListener(Context ctx, ToThePointActivity act) {
        this.context = ctx;
        this.activity = act;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        try {
            if (AppUtils.queryString("select ttyty7587t8y43 from tblsettings;", context)
                    .equals("0")) {
                this.activity.showScreen("main", false);
            } else {
                MediaPlayer nextPlayer = new MediaPlayer();
                AppUtils.playNextTrack(this.context, nextPlayer, this.activity);
            }
        } catch(Exception e) {
        }

    }
}
