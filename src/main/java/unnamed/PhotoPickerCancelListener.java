package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the dialog passes the exact string "[CANCEL" to GeneralSettingsFragment as the result.
 */
final class PhotoPickerCancelListener implements DialogInterface.OnCancelListener {
    private GeneralSettingsFragment picker;

    PhotoPickerCancelListener(GeneralSettingsFragment picker) {
        this.picker = picker;
    }
    @Override
    public final void onCancel(DialogInterface dialogInt) {
        picker.setLanguage("[CANCEL");
    }
}
