/*
 * For unlocked users, each tap moves the activity's extraSetting to the next value in a four-step
 * cycle. It saves the new value under "aeyaeayetaye778" and has the settings fragment refresh.
 * Locked users get only the translated purchase prompt. The field, the saved setting and the
 * refresh happen in that order inside one try block.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class CycleOptionClickListener implements View.OnClickListener {

    private SettingsFragment owner;

    private CycleOptionClickListener(SettingsFragment f) {
        this.owner = f;
    }

    CycleOptionClickListener(SettingsFragment f, byte b) {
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
                // cycles the header style 1 -> 2 -> 3 -> 0 -> 1
                String value;
                // Any value other than "1", "2" or "3", including "0", moves to "1". A null
                // extraSetting throws, and the catch leaves everything unchanged.
                if (((ToThePointActivity) this.owner.getActivity()).extraSetting.equals("1")) {
                    value = "2";
                } else if (((ToThePointActivity) this.owner.getActivity()).extraSetting.equals("2"))
                {
                    value = "3";
                } else if (((ToThePointActivity) this.owner.getActivity()).extraSetting.equals("3"))
                {
                    // Example: a current "3" gives "0", and the tap after that reaches the final
                    // else and gives "1".
                    value = "0";
                } else {
                    value = "1";
                }

                ((ToThePointActivity) this.owner.getActivity()).extraSetting = value;
                // The field is updated before saving. If saveSetting throws, the activity keeps
                // the new value, the stored value stays old and no refresh happens.
                AppUtils.saveSetting(this.owner.appContext, "aeyaeayetaye778", value);
                this.owner.refresh();
            } catch (Exception e) {
            }

        }

    }
}
