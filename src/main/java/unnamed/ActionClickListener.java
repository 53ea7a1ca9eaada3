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
        // Only purchased users reach setWallpaper. Everyone else gets the translated toast.
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            // Any exception from setWallpaper is swallowed, so a failure shows nothing to the user.
            try {
                this.owner.setWallpaper();
            } catch (Exception e) {
            }

        }
    }
}
