/*
 * Opens a fixed web address with an ACTION_VIEW intent, launched through the fragment that owns
 * the listener.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the LCARS community site named in the klingon credits.
 */
final class LcarsClickListener implements View.OnClickListener {
	private GeneralSettingsFragment fragment;

	LcarsClickListener(GeneralSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lcarsc.com"));
		intent.addFlags(524288);
		// The fragment must still be attached to an activity at this point.
		this.fragment.startActivity(intent);
	}
}
