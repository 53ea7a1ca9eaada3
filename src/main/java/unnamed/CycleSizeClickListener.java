/*
 * Each tap on the locked-until-purchase size button steps through the sizes 8, 10, … 40 and then
 * returns to 8, saving the value before SettingsFragment redraws. A stored value that is not
 * numeric restarts the cycle at "10".
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Raises the stored size by 2 on each tap and copies it into the activity's smallTextSize.
 */
final class CycleSizeClickListener implements View.OnClickListener {
    private SettingsFragment fragment;
    CycleSizeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {

        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity) fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {

        try {
            // The size is stored as a string under its setting key, so it is parsed here and
            // turned back into a string before saving.
            String curstg = AppUtils.loadSetting(fragment.context, "z756378hui3u");

            String newstg = "";
            if (!AppUtils.isNumeric(curstg)) {
                newstg = "10";
            } else {
                // For example "38" becomes 40 and is kept, while "40" becomes 42 and is changed to
                // "8" by the check below.
                newstg = String.valueOf(Integer.parseInt(curstg) + 2);
            }

            // wrap around past the largest size
            if (Integer.parseInt(newstg) > 40) {
                newstg = "8";
            }

            // The saved setting and the activity field get the same string, so both hold the new
            // size before refresh.
            AppUtils.saveSetting(fragment.context, "z756378hui3u", newstg);
            ((ToThePointActivity) fragment.getActivity()).smallTextSize = newstg;
            fragment.refresh();
        } catch (Exception ex) {
        }
        }
    }
}
