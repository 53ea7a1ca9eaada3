/*
 * For unlocked users, each tap reads the value saved under "dogg3894ruf" and moves it one step in
 * a four-value cycle. The new value goes into the activity's deleteFlag and back into the
 * settings, and then the fragment refreshes. Locked users see only the translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class CycleValueClickListener implements View.OnClickListener {

    private SettingsFragment owner;

    private CycleValueClickListener(SettingsFragment f) {
        this.owner = f;
    }

    CycleValueClickListener(SettingsFragment f, byte b) {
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
                // The next value comes from the stored setting, not from deleteFlag. If
                // loadSetting returns null, equals throws and the catch leaves everything
                // unchanged.
                String current = AppUtils.loadSetting(this.owner.appContext, "dogg3894ruf");
                // cycles 0 -> 1 -> 2 -> 3 -> 0; any other value starts again at 0
                String next = "0";
                if (current.equals("0")) {
                    next = "1";
                } else if (current.equals("1")) {
                    next = "2";
                } else if (current.equals("2")) {
                    next = "3";
                } else if (current.equals("3")) {
                    // Example: a stored "2" gives "3", and the tap after that gives "0".
                    next = "0";
                }

                ((ToThePointActivity) this.owner.getActivity()).deleteFlag = next;
                // If saving throws, deleteFlag already holds the new value and the refresh is
                // skipped.
                AppUtils.saveSetting(this.owner.appContext, "dogg3894ruf", next);
                this.owner.refresh();
            } catch (Exception e) {
            }

        }

    }
}
