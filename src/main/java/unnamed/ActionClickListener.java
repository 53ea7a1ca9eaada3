package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ActionClickListener implements View.OnClickListener {
    private SettingsFragment owner;

    private ActionClickListener(SettingsFragment f) {
        this.owner = f;
    }

    ActionClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        // Only purchased users reach access$1500. Everyone else gets the translated toast.
        if (!((ToThePointActivity) this.owner.getActivity()).isPurchased) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), 0).show();
        } else {
            // Any exception from access$1500 is swallowed, so a failure shows nothing to the user.
            try {
                SettingsFragment.access$1500(this.owner);
            } catch (Exception e) {
            }

        }
    }
}
