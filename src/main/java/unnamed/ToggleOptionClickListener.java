/*
 * Only "1" turns into "0", so an unset or empty stored value becomes "1" on the first tap.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Toggles a stored 0/1 option and copies it into the activity's spareText37. It is locked until
 * purchase, and exceptions are dropped silently.
 */
final class ToggleOptionClickListener implements View.OnClickListener {
    private SettingsFragment fragment;
    ToggleOptionClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity)fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
        try {
            String curstg = AppUtils.loadSetting(fragment.context, "dogmcm3489c34");
            String newstg = "";
            if (curstg.equals("1")) {
                newstg = "0";
            } else {
                newstg = "1";
            }
            ((ToThePointActivity) fragment.getActivity()).spareText37 = newstg;
            AppUtils.saveSetting(fragment.context, "dogmcm3489c34", newstg);
            // refresh runs after the save, so SettingsFragment redraws from the new stored value.
            fragment.refresh();
        } catch (Exception ex) {
        }
        }
    }
}
