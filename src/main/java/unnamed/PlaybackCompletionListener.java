package unnamed;

import android.media.MediaPlayer;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Returns the activity to the "main" screen when playback ends. If that throws, a new MediaPlayer
 * goes to AppUtils.playNextTrack.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private Mp3ListFragment fragment;

    PlaybackCompletionListener(Mp3ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        try {
            ((ToThePointActivity) this.fragment.getActivity()).showScreen("main", false);
        } catch (Exception e) {
            MediaPlayer player1 = new MediaPlayer();
            AppUtils.playNextTrack(this.fragment.context, player1, (ToThePointActivity) this.fragment.getActivity());
        }
    }
}
