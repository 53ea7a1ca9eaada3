/*
 * Sends the "[FOLDERPHOTO]" command to ToThePointActivity when the app is unlocked, and otherwise
 * shows the translated purchase message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class FolderPhotoClickListener implements View.OnClickListener {
    private SettingsFragment fragment;
    FolderPhotoClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            // The message text goes through AppUtils.translate with the activity's language.
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity) fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            ((ToThePointActivity) fragment.getActivity()).handleCommand("[FOLDERPHOTO]");
        }
    }
}
