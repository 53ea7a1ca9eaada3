/*
 * Click handler that closes the given ActivityMic by calling its finish method, whichever view was
 * pressed.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ActivityMic;

public  final class FinishClickListener implements android.view.View.OnClickListener {

	private ActivityMic mic;
	
    private FinishClickListener(final ActivityMic mic) {
        this.mic = mic;
    }

    /**
     * The byte argument is unused; it only selects this public constructor over the private one.
     */
    public FinishClickListener(final ActivityMic mic, final byte b) {
    	this(mic);
    }

	@Override
	public final void onClick(final View iView) {
		mic.finish();
	}

}
