/*
 * A cancel listener with an empty body: the fragment passed in is ignored, and cancelling triggers
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyCancelListener2 implements DialogInterface.OnCancelListener {

    EmptyCancelListener2(SettingsFragment f) {

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
