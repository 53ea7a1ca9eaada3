/*
 * Click handler that opens an app store details page chosen by the clicked view's id, 8001 to
 * 8006. The page is launched through the host fragment. Every exception, including having no
 * activity that can handle the link, is swallowed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MarketLinkClickListener implements
		android.view.View.OnClickListener {

	private SettingsFragment host;
	
	private MarketLinkClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}
	
	MarketLinkClickListener(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onClick(final View view) {
		try {
			int id = view.getId();
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);

			// The flag is added once, before the data is chosen, so it applies to all six links.
			browserIntent.addFlags(524288);

			if (id == 8001) {
				browserIntent.setData(Uri
						.parse("market://details?id=com.srsdev.wallpapers"));
			} else if (id == 8002) {
				browserIntent
						.setData(Uri
								.parse("market://details?id=com.nasthon.wpcasa"));
			} else if (id == 8003) {
				browserIntent.setData(Uri
						.parse("market://details?id=net.zedge.android"));
			} else if (id == 8004) {
				browserIntent
						.setData(Uri
								.parse("market://details?id=com.hostj2me.stumblr.mobile"));
			} else if (id == 8005) {
				browserIntent
						.setData(Uri
								.parse("market://details?id=wallpapers.santabanta.com"));
			} else if (id == 8006) {
				browserIntent.setData(Uri
						.parse("market://details?id=com.citc.wallbase"));
			}

			// An id outside 8001 to 8006 leaves the intent without data, yet it is still started;
			// any resulting exception is swallowed.
			host.startActivity(browserIntent);

		} catch (Exception ex) {
		}
	}
}
