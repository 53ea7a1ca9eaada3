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
        if (!((ToThePointActivity) this.owner.getActivity()).isPurchased) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), 0).show();
        } else {
            try {
                // A null saved value throws on the compare, and nothing changes.
                String current = AppUtils.loadSetting(this.owner.appContext, "dogg3894ruf");
                // cycles 0 -> 1 -> 2 -> 3 -> 0; any other value becomes empty
                String next = "";
                if (current.equals("0")) {
                    next = "1";
                } else if (current.equals("1")) {
                    next = "2";
                } else if (current.equals("2")) {
                    next = "3";
                } else if (current.equals("3")) {
                    next = "0";
                }

                ((ToThePointActivity) this.owner.getActivity()).cycleValue = next;
                // The empty string is saved too. Once the value is empty, every later click keeps
                // it empty, because "" matches none of the cases.
                AppUtils.saveSetting(this.owner.appContext, "dogg3894ruf", next);
                this.owner.refresh();
            } catch (Exception e) {
            }

        }

    }
}
