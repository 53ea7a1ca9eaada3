/*
 * Handles a tap on one of three border-style preview buttons. For unlocked users it records the
 * chosen style in the activity's borderName and in the settings table, then repaints the preview
 * frames so that only the chosen one is highlighted. Locked users see only a translated purchase
 * prompt. Button ids 500, 501 and 502 map to styles "0", "1" and "2", and each button's frame is
 * the LinearLayout whose id is ten higher (510 to 512).
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.stanlm.todoagenda.R;
import com.stanlm.todoagenda.ToThePointActivity;

final class BorderStyleClickListener implements View.OnClickListener {

    private SettingsFragment owner;

    private BorderStyleClickListener(SettingsFragment f) {
        this.owner = f;
    }

    /**
     * The byte argument is ignored, and this overload only forwards to the private constructor.
     */
    BorderStyleClickListener(SettingsFragment f, byte b) {
        this(f);
    }

    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity) this.owner.getActivity()).unlocked) {
            Toast.makeText(this.owner.appContext,
                    AppUtils.translate(((ToThePointActivity) this.owner.getActivity()).language,
                            "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // When the tapped view is one of 500 to 502, the redraw below replaces this
                // background with that button's preview drawable.
                view.setBackgroundColor(-256);
                String previousStyle = ((ToThePointActivity) this.owner.getActivity()).borderName;
                String style;
                // Any id other than 500, 501 or 502 falls back to style "0".
                if (view.getId() == 500) {
                    style = "0";
                } else if (view.getId() == 501) {
                    style = "1";
                } else if (view.getId() == 502) {
                    style = "2";
                } else {
                    style = "0";
                }

                ((ToThePointActivity) this.owner.getActivity()).borderName = style;
                // A new helper is opened for each tap, and its database is closed right after the
                // single update, so no connection is held between taps.
                DatabaseHelper helper = new DatabaseHelper(this.owner.appContext);
                helper.open();
                // The update has no WHERE clause, so it writes the style into every row of
                // tblsettings. The value comes only from the fixed literals above.
                helper.execute("update tblsettings set ee874ry8473yt=\'" + style + "\';");
                helper.db.close();
                // reset all preview frames, then highlight the frame (id + 10) of the chosen one
                ((LinearLayout) this.owner.getActivity().findViewById(510))
                        .setBackgroundColor(-7829368);
                ((Button) this.owner.getActivity().findViewById(500)).setBackgroundDrawable(
                        this.owner.appContext.getResources()
                                .getDrawable(R.drawable.border0preview));
                ((LinearLayout) this.owner.getActivity().findViewById(511))
                        .setBackgroundColor(-7829368);
                ((Button) this.owner.getActivity().findViewById(501)).setBackgroundDrawable(
                        this.owner.appContext.getResources()
                                .getDrawable(R.drawable.border1preview));
                ((LinearLayout) this.owner.getActivity().findViewById(512))
                        .setBackgroundColor(-7829368);
                ((Button) this.owner.getActivity().findViewById(502)).setBackgroundDrawable(
                        this.owner.appContext.getResources()
                                .getDrawable(R.drawable.border2preview));
                ((LinearLayout) this.owner.getActivity()
                        .findViewById(view.getId() + 10)).setBackgroundColor(-256);
            } catch (Exception e) {
            }

        }
    }
}
