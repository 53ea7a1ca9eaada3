package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the dialog passes the exact string "[CANCEL" to SettingsFragment2 as the result.
 */
final class PhotoPickerCancelListener implements DialogInterface.OnCancelListener {
    private SettingsFragment2 picker;

    PhotoPickerCancelListener(SettingsFragment2 picker) {
        this.picker = picker;
    }
    @Override
    public final void onCancel(DialogInterface dialogInt) {
        picker.setLanguage("[CANCEL");
    }
}
