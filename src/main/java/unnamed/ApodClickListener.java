/*
 * Opens the astronomy picture page at the hard-coded address when its view is clicked, in
 * whichever app handles a view intent for that address.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ApodClickListener implements View.OnClickListener {
    private GeneralSettingsFragment fragment;

    private ApodClickListener(GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    ApodClickListener(GeneralSettingsFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apod.nasa.gov/apod/"));
        intent.addFlags(524288);
        // The call runs through the fragment, so the fragment must be attached to an activity when
        // the click arrives.
        this.fragment.startActivity(intent);
    }
}
