package unnamed;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private GeneralSettingsFragment fragment;
    private RefreshClickListener(GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    RefreshClickListener(GeneralSettingsFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onClick(View view) {
        // The mode is set to 3 before the fragment's showLanguageDialog call runs, so that call sees the
        // new mode.
        AppUtils.log(3);
        this.fragment.showLanguageDialog();
    }
}
