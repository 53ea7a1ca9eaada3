/*
 * Steps a stored colour setting through a fixed cycle on each unlocked tap, saves it and has
 * SettingsFragment redraw from the saved value.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class CycleColorClickListener implements View.OnClickListener {
    private SettingsFragment fragment;
    CycleColorClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity) fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
        try {
            // Reads the current value by its setting key, and the same key is written back below.
            String curstg = AppUtils.loadSetting(fragment.context, "mk3458kjhhghgj");

            String newstg = "";
            // Cycle order is blue, red, white, clear, black, then blue again; for example "clear"
            // becomes "black".
            if (curstg.equals("blue")) {
                newstg = "red";
            } else if (curstg.equals("red")) {
                newstg = "white";
            } else if (curstg.equals("white")) {
                newstg = "clear";
            } else if (curstg.equals("clear")) {
                newstg = "black";
            } else if (curstg.equals("black")) {
                newstg = "blue";
            } else {
                // Any value outside the cycle, such as an empty or unset setting, starts it at
                // "white".
                newstg = "white";
            }

            AppUtils.saveSetting(fragment.context, "mk3458kjhhghgj", newstg);
            // refresh runs only after the save, so the redrawn fragment sees the new colour.
            fragment.refresh();
        } catch (Exception ex) {
        }
        }
    }
}
