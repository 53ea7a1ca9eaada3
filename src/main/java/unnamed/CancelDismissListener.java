/*
 * When the dialog it is set on is cancelled, this asks the owning settings fragment to refresh.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnCancelListener {

    private SettingsFragment owner;

    CancelDismissListener(SettingsFragment frag) {
        this.owner = frag;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.refresh();
    }
}
