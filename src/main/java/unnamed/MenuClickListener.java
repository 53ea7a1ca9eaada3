/*
 * Dispatches taps on the general settings menu by view id. Most ids map to a bracketed command
 * string passed to the activity's handleCommand. Ids 204 and 205 both open the fragment's purchase
 * dialog, 211 calls toggleFontSize, and 300 first sets bgManageMode to 2 and then sends
 * "[BGMANAGE]". Ids not listed, such as 201 or 206, do nothing. Unlike the other settings
 * listeners, this one has no purchase check.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;

final class MenuClickListener implements View.OnClickListener {
    private GeneralSettingsFragment fragment;
    private MenuClickListener(GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored, and this overload only forwards to the private constructor.
     */
    MenuClickListener(GeneralSettingsFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onClick(View view) {
        // The id is read once and compared in a chain, so only the first matching branch runs and
        // each tap triggers at most one action.
        int id = view.getId();
        // The ids run from 200 to 306 without being contiguous. 226 is tested after 232, which has
        // no effect because each test is an exact match.
        if (id == 200) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BGMENU]");
        } else if (id == 202) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[EMAIL]");
        } else if (id == 203) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[RESETVISUALS]");
        } else if (id == 204) {
            // Ids 204 and 205 lead to the same dialog.
            this.fragment.showPurchaseDialog();
        } else if (id == 205) {
            this.fragment.showPurchaseDialog();
        } else if (id == 207) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[EXPORTDATA]");
        } else if (id == 208) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BACKUPRESTORE]");
        } else if (id == 210) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[RATEMARKET]");
        } else if (id == 211) {
            // Id 211 calls the fragment's toggleFontSize directly instead of sending a command.
            this.fragment.toggleFontSize();
        } else if (id == 220) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[MEMOSORT]");
        } else if (id == 230) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[FOLDERPHOTO]");
        } else if (id == 231) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[FOLDERMP3]");
        } else if (id == 232) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[EXITBEHAVIOR]");
        } else if (id == 226) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[TOGGLEBORDER]");
        } else if (id == 300) {
            ((ToThePointActivity)this.fragment.getActivity()).bgManageMode = 2;
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[BGMANAGE]");
        } else if (id == 301) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[DELETEFROMSD]");
        } else if (id == 302) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[IMAGECROP]");
        } else if (id == 303) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[DELETEMP3FROMSD]");
        } else if (id == 304) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[ADJUSTCOLOR]");
        } else if (id == 305) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[LOADNEXTBG]");
        } else if (id == 306) {
            ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[ADJUSTOPAC]");
        }

    }
}
