/*
 * Handles a tap on the custom text setting of SettingsFragment: when unlocked, a tap clears the
 * text if it is set and opens the prompt if it is empty, so the same button alternates between
 * clearing and asking.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ClearTextClickListener implements View.OnClickListener {
    private SettingsFragment fragment;
    ClearTextClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // The host activity must be ToThePointActivity, because the lock check casts getActivity()
        // to it before any try block.
        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity) fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {

        try {
            // The activity's spareText33 decides the branch; a null value throws inside the try
            // and the tap is dropped.
            if (((ToThePointActivity)fragment.getActivity()).spareText33.length() > 0) {
                ((ToThePointActivity) fragment.getActivity()).spareText33 = "";
                // The in-memory field and the stored setting are both emptied, so the two stay in
                // step before refresh redraws the fragment.
                AppUtils.saveSetting(fragment.context, "m9m9jrhu3iyr847", "");
                fragment.refresh();

            } else {
                fragment.showCustomTextPrompt();
            }
        } catch (Exception ex) {
        }
        }
    }
}
