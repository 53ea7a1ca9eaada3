/*
 * For unlocked users, each tap flips the saved "cat8349ur834" setting between "0" and "1". It
 * copies the new value into the activity's dialogMode and then refreshes the fragment. Locked
 * users see only the translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class DialogModeClickListener implements View.OnClickListener {

    private SettingsFragment owner;

    private DialogModeClickListener(SettingsFragment f) {
        this.owner = f;
    }

    DialogModeClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            try {
                String value;
                // The flip reads the saved value, not the dialogMode field. A saved "1" becomes
                // "0", and anything else, including empty, becomes "1".
                if (AppUtils.loadSetting(this.owner.appContext, "cat8349ur834").equals("1")) {
                    value = "0";
                } else {
                    value = "1";
                }

                ((ToThePointActivity) this.owner.getActivity()).dialogMode = value;
                // The activity field is set first and the setting second. If saveSetting fails,
                // the field stays changed and the refresh is skipped.
                AppUtils.saveSetting(this.owner.appContext, "cat8349ur834", value);
                this.owner.refresh();
            } catch (Exception e) {
            }

        }
    }
}
