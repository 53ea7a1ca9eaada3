/*
 * Selects button style "0" for unlocked users. The first of three option frames (ids 6450 to 6452)
 * gets -256 and the other two get -16777216. The activity's buttonStyle is set, and the choice is
 * saved under "a38r9ucn2yr". Locked users see only the translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ColorOption0ClickListener implements View.OnClickListener {

    private SettingsFragment owner;

    private ColorOption0ClickListener(SettingsFragment f) {
        this.owner = f;
    }

    /**
     * The byte argument is ignored, and this overload only forwards to the private constructor.
     */
    ColorOption0ClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            LinearLayout option0Layout =
                    (LinearLayout) this.owner.getActivity().findViewById(6450);
            LinearLayout option1Layout =
                    (LinearLayout) this.owner.getActivity().findViewById(6451);
            LinearLayout option2Layout = (LinearLayout) this.owner.getActivity().findViewById(6452);
            // After each tap exactly one frame carries -256, which matches what the listeners for
            // options 1 and 2 do.
            option0Layout.setBackgroundColor(-256);
            option1Layout.setBackgroundColor(-16777216);
            option2Layout.setBackgroundColor(-16777216);
            ((ToThePointActivity) this.owner.getActivity()).buttonStyle = "0";
            AppUtils.saveSetting(this.owner.appContext, "a38r9ucn2yr", "0");
        }
    }
}
