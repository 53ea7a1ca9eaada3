/*
 * Handles taps on the list's microphone button: it plays the "buttonsmall" sound through AppUtils,
 * then asks the hosting ToThePointActivity to start voice input.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

final class MicClickListener
        implements View.OnClickListener {
    private MainListFragment fragment;

    MicClickListener(MainListFragment mainListFragment) {
        this.fragment = mainListFragment;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.playSound(((ToThePointActivity)this.fragment.getActivity()).actionFlag, "buttonsmall", this.fragment.context, "");
        ((ToThePointActivity)this.fragment.getActivity()).startVoiceInput();
    }
}
