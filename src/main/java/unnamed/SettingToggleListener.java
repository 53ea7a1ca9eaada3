/*
 * Flips one 0/1 column of tblsettings for the tapped checkbox when the app is unlocked. It then
 * clears the usage counters in tblimages and updates the matching activity field and ViewCheckbox
 * from the same new value.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewCheckbox;

final class SettingToggleListener implements View.OnClickListener {
    private SettingsFragment fragment;
    SettingToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!((ToThePointActivity)fragment.getActivity()).unlocked) {
            Toast.makeText(fragment.context, AppUtils.translate(((ToThePointActivity) fragment.getActivity()).language, "please purchase to unlock"), Toast.LENGTH_SHORT).show();
        } else {

        int id = view.getId();
        String curstg = "";
        String newstg = "";
        try {
            // View ids 903 (photo scan) and 906 (remember background) map to a column. The same id
            // picks the activity field and the checkbox that get updated afterwards.
            if (id == 903) {
                curstg = "zzsiu024u8";
            } else if (id == 906) {
                curstg = "mmm43ryt758ysss";
            }

            // The column name is put straight into the SQL text and the value is read through
            // AppUtils.queryString.
            String sql = "select " + curstg + " from tblsettings;";
            String val = AppUtils.queryString(sql, fragment.context);

            // Only "1" turns into "0"; any other value, including an empty string, becomes "1".
            if (val.equals("1")) {
                newstg = "0";
            } else {
                newstg = "1";
            }

            DatabaseHelper dbcore = new DatabaseHelper(fragment.context);
            dbcore.open();

            // The update has no WHERE clause, so the new value is written to every row of
            // tblsettings.
            String sql2 = "update tblsettings set " + curstg + "=" + newstg + ";";
            dbcore.execute(sql2);
            // a changed setting resets the image usage counters
            String sql3 = "update tblimages set usecount='0',holditr=0;";
            dbcore.execute(sql3);
            dbcore.db.close();

            if (id == 903) {
                ((ToThePointActivity) fragment.getActivity()).sdMusicEnabled = newstg;
            } else if (id == 906) {
                ((ToThePointActivity) fragment.getActivity()).rememberBackground = newstg;
            }

            // The checkbox to update is found by the same id as the tapped view, and its state
            // gets 0 or 1.
            ViewCheckbox e = ((ViewCheckbox) (fragment.getActivity().findViewById(id)));
            e.setState(Integer.parseInt(newstg));

        } catch (Exception ex) {

            // Unlike the other settings listeners, this one shows failures in a toast with the
            // exception text.
            Toast.makeText(fragment.context, "err000: " + ex.toString(), Toast.LENGTH_SHORT).show();

        }

        }
    }
}
