/*
 * Passes any tap straight to GeneralSettingsFragment.showPurchaseDialog, whichever view was
 * tapped.
 */
package unnamed;

import android.view.View;

final class PhotoPickerDoneClickListener implements View.OnClickListener {
    private GeneralSettingsFragment picker;
    PhotoPickerDoneClickListener(GeneralSettingsFragment picker) {
        this.picker = picker;
    }
    @Override
    public final void onClick(View view) {
        picker.showPurchaseDialog();
    }
}
