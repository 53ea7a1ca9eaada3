package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class ItemSelectClickListener implements View.OnClickListener {
    private SettingsFragment owner;

    private ItemSelectClickListener(SettingsFragment f) {

        this.owner = f;
    }

    ItemSelectClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        // Only purchased users get past this check. Everyone else gets the translated toast.
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            // selectedId must be set before showReminderDialog runs, because the clicked view's id
            // reaches that call only through this field.
            this.owner.selectedId = view.getId();
            this.owner.showReminderDialog();
        }
    }
}
