/*
 * For unlocked users, records the clicked view's id in the fragment's selectedId and shows a
 * loading label on button 200 or 202. It then starts a new thread that runs the fragment itself as
 * a Runnable. The id is stored before the thread starts, so it is in place when the fragment's run
 * begins. Locked users get the purchase prompt padded with blank lines.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

final class PreviewLoadClickListener implements View.OnClickListener {
    private SettingsFragment owner;

    private PreviewLoadClickListener(SettingsFragment f) {
        this.owner = f;
    }

    PreviewLoadClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext, AppUtils.translate(
                            ((ToThePointActivity) this.owner.getActivity()).language,
                            "\n\nplease purchase to unlock\n\n"), Toast.LENGTH_SHORT)
                    .show();
        } else {
            this.owner.selectedId = view.getId();
            // Only ids 200 and 202 get a label. Any other id still starts the thread with its id
            // recorded.
            if (this.owner.selectedId == 200) {
                ((Button) this.owner.getActivity().findViewById(200))
                        .setText(Html.fromHtml("Loading previews..."));
            } else if (this.owner.selectedId == 202) {
                ((Button) this.owner.getActivity().findViewById(202))
                        .setText(Html.fromHtml("Loading header styles..."));
            }

            // Each tap starts a separate thread on the same fragment instance.
            new Thread(this.owner).start();
        }
    }
}
