/*
 * Toggles a stored 0/1 flag on each unlocked tap and has SettingsFragment redraw. Only "1" turns
 * into "0", so an unset or empty value becomes "1".
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ToggleFlagClickListener implements View.OnClickListener {
    private SettingsFragment fragment;
    ToggleFlagClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity)fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
        try {
            // The same setting key is used for both the load and the save.
            String curstg = AppUtils.loadSetting(fragment.context, "t5t58fue8wuei");
            String newstg = "";
            if (curstg.equals("1")) {
                newstg = "0";
            } else {
                newstg = "1";
            }

            AppUtils.saveSetting(fragment.context, "t5t58fue8wuei", newstg);
            // No activity field mirrors this flag, so the saved setting is the only copy.
            fragment.refresh();
        } catch (Exception ex) {
        }
        }

    }
}
