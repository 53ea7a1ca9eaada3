/*
 * For unlocked users, each tap flips the saved "mule83yr874y" setting between "0" and "1". It
 * stores the new value in the activity's fontName and then refreshes the fragment. Locked users
 * see only the translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class MuleToggleClickListener implements View.OnClickListener {
    private SettingsFragment owner;

    private MuleToggleClickListener(SettingsFragment f) {
        this.owner = f;
    }

    MuleToggleClickListener(SettingsFragment f, byte b) {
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
                // The flip reads the saved value, not fontName. A saved "1" becomes "0", and
                // anything else, including empty, becomes "1".
                if (AppUtils.loadSetting(this.owner.appContext, "mule83yr874y").equals("1")) {
                    value = "0";
                } else {
                    value = "1";
                }

                ((ToThePointActivity) this.owner.getActivity()).fontName = value;
                // fontName is set first, then the saved setting, then the refresh. If saving
                // throws, fontName already holds the new value but the screen is not refreshed.
                AppUtils.saveSetting(this.owner.appContext, "mule83yr874y", value);
                this.owner.refresh();
            } catch (Exception e) {
            }

        }
    }
}
