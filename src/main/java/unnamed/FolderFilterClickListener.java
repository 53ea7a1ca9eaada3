/*
 * For unlocked users, a tap toggles whether the camera folders "dcim" and "camera" belong to the
 * activity's folderFilter, a lowercase string of names each wrapped in '|' characters. The filter
 * is rebuilt without those two names, and they are appended again only if they were not both
 * present. The clicked checkbox is set to match, and the result is saved, stored back in the
 * activity and passed with resolvedPath to AppUtils.updateFolders. Locked users see only the
 * translated purchase prompt.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewCheckbox;

final class FolderFilterClickListener implements View.OnClickListener {
    private SettingsFragment owner;

    private FolderFilterClickListener(SettingsFragment f) {
        this.owner = f;
    }

    FolderFilterClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        // This starts as 1 and drops to 0 unless the filter contains both "|dcim|" and "|camera|".
        int cameraIncluded = 1;
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            try {
                ViewCheckbox checkbox =
                        (ViewCheckbox) this.owner.getActivity().findViewById(view.getId());
                if (!((ToThePointActivity) this.owner.getActivity()).folderFilter.toLowerCase()
                        .contains("|dcim|") || !((ToThePointActivity) this.owner.getActivity()).folderFilter.toLowerCase().contains("|camera|")) {
                    cameraIncluded = 0;
                }

                String filter =
                        ((ToThePointActivity) this.owner.getActivity()).folderFilter.toLowerCase();
                // rebuild the filter without the camera folders, then add them back if they were missing
                String newFilter = "";
                int index = 0;
                if (cameraIncluded != 0) {
                    // Splitting on the escaped pipe yields empty parts between adjacent
                    // separators, and the length check drops them. Example:
                    // "|dcim||camera||music|" keeps only "music" and gives "|music|".
                    while (index < filter.split("\\|").length) {
                        String part = filter.split("\\|")[index];
                        if (part.length() > 0 && !part.toLowerCase().equals("dcim") && !part.toLowerCase().equals("camera")) {
                            newFilter = newFilter + "|" + part + "|";
                        }

                        index++;
                    }

                    // Both names were present, so the rebuilt filter already leaves them out and
                    // the checkbox is cleared.
                    checkbox.setState(0);
                } else {
                    while (index < filter.split("\\|").length) {
                        String part = filter.split("\\|")[index];
                        if (part.length() > 0 && !part.toLowerCase().equals("dcim") && !part.toLowerCase().equals("camera")) {
                            newFilter = newFilter + "|" + part + "|";
                        }

                        index++;
                    }

                    // Example: "|music|" without the camera folders becomes
                    // "|music||dcim|camera|", which contains both markers on the next tap.
                    newFilter = newFilter + "|dcim|camera|";
                    checkbox.setState(1);
                }

                // The rebuilt string comes from the lowercased filter, so the saved value and the
                // in-memory value match.
                AppUtils.saveSetting(this.owner.appContext, "aaoiuefeyf675", newFilter);
                ((ToThePointActivity) this.owner.getActivity()).folderFilter = newFilter.toLowerCase();
                // updateFolders runs after the field is updated, so it receives the filter after
                // the toggle.
                AppUtils.updateFolders(((ToThePointActivity) this.owner.getActivity()).resolvedPath,
                        ((ToThePointActivity) this.owner.getActivity()).folderFilter);
            } catch (Exception e) {
            }

        }
    }
}
