/*
 * Selects button style "2" for unlocked users. The third of three option frames (ids 6450 to 6452)
 * gets -256 and the other two get -16777216. The activity's buttonStyle is set, and the choice is
 * saved under "a38r9ucn2yr". Locked users see only the translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ColorOption2ClickListener implements View.OnClickListener {

    private SettingsFragment owner;

    private ColorOption2ClickListener(SettingsFragment f) {
        this.owner = f;
    }

    ColorOption2ClickListener(SettingsFragment f, byte b) {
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
            ((LinearLayout) this.owner.getActivity().findViewById(6452))
                    .setBackgroundColor(-256);
            // Frame 6452 was highlighted inline just above. These two lines reset the first two
            // frames, so only 6452 keeps -256.
            option0Layout.setBackgroundColor(-16777216);
            option1Layout.setBackgroundColor(-16777216);
            ((ToThePointActivity) this.owner.getActivity()).buttonStyle = "2";
            // This uses the same key that the other two option listeners write, so the last option
            // tapped is the one stored.
            AppUtils.saveSetting(this.owner.appContext, "a38r9ucn2yr", "2");
        }
    }
}
