/*
 * Toggles one of two image-source settings for unlocked users: the view with id 999 flips
 * useInternalImages, and any other view flips useSdImages. The new "0" or "1" goes into the
 * activity field and the saved settings. Then the usage counters of every image in tblimages are
 * reset, and either the 999 checkbox is redrawn or the activity reruns its "[BGMENU]" command.
 * Locked users get only a translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewCheckbox;

final class CheckboxToggleListener implements View.OnClickListener {
    private SettingsFragment owner;

    private CheckboxToggleListener(SettingsFragment f) {
        this.owner = f;
    }

    CheckboxToggleListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            int id = view.getId();
            String key;
            // Id 999 toggles useInternalImages under "xxkjw984". Every other id toggles useSdImages under
            // "nnfou842yr78".
            if (id == 999) {
                key = "xxkjw984";
            } else {
                key = "nnfou842yr78";
            }

            try {
                String value;
                // A current "1" becomes "0", and any other non-null value becomes "1". A null
                // field throws here and lands in the catch, which shows the error toast.
                if (key.equals("xxkjw984")) {
                    if (((ToThePointActivity) this.owner.getActivity()).useInternalImages.equals("1")) {
                        ((ToThePointActivity) this.owner.getActivity()).useInternalImages = "0";
                        value = "0";
                    } else {
                        ((ToThePointActivity) this.owner.getActivity()).useInternalImages = "1";
                        value = "1";
                    }
                } else if (((ToThePointActivity) this.owner.getActivity()).useSdImages.equals("1")) {
                    ((ToThePointActivity) this.owner.getActivity()).useSdImages = "0";
                    value = "0";
                } else {
                    ((ToThePointActivity) this.owner.getActivity()).useSdImages = "1";
                    value = "1";
                }

                // The setting is saved before the table update. If the database step fails, the
                // toggle is kept, but the counters are not reset and the checkbox is not redrawn.
                AppUtils.saveSetting(this.owner.appContext, key, value);
                DatabaseHelper helper = new DatabaseHelper(this.owner.appContext);
                helper.open();
                // This clears usecount and holditr on every row of tblimages, whichever of the two
                // settings was toggled.
                helper.execute("update tblimages set usecount=\'0\',holditr=0;");
                helper.db.close();
                if (id == 999) {
                    // The checkbox is looked up again by id rather than cast from the clicked
                    // view. Its state mirrors the new value: 1 for "1" and 0 for "0".
                    ViewCheckbox checkbox = (ViewCheckbox) this.owner.getActivity().findViewById(id);
                    if (value.equals("1")) {
                        checkbox.setState(1);
                    } else {
                        checkbox.setState(0);
                    }
                } else {
                    ((ToThePointActivity) this.owner.getActivity()).handleCommand("[BGMENU]");
                }
            } catch (Exception e) {
                // A failure here is reported with the exception text in an untranslated toast, not
                // ignored.
                Toast.makeText(this.owner.appContext, "err000: " + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
