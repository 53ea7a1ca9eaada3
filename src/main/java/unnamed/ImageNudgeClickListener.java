/*
 * Applies one nudge from a button of ImageEditorFragment to the current image's crop values. The
 * view id picks which ToThePointActivity string field changes (pushShrink, pushX or pushY) and by
 * how much. The value is parsed as an int, changed by the fragment's smallStep or largeStep and
 * stored back in the field, then written to the matching tblimages row. The helper's database is
 * then closed and the preview with id 300000 is refreshed.
 */
package unnamed;

import android.view.View;

import com.stanlm.todoagenda.ToThePointActivity;
import com.stanlm.todoagenda.ViewCropper;

final class ImageNudgeClickListener implements View.OnClickListener {
    /**
     * The fragment supplies the context, both step sizes and the host activity whose fields are
     * edited.
     */
    private ImageEditorFragment editor;
    ImageNudgeClickListener(ImageEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        try {
            int id = view.getId();
            // A new helper is opened for each tap and closed after the single update.
            DatabaseHelper dbcore = new DatabaseHelper(editor.context);
            dbcore.open();
            int tmppush = 0;

            // Id 100 adds smallStep to pushShrink: with smallStep 1, "4" becomes "5", and the
            // update sets pushshrink=5 for the current resName.
            if (id == 100) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushShrink);
                tmppush += editor.smallStep;
                ((ToThePointActivity) editor.getActivity()).pushShrink = String.valueOf(tmppush);
                String sql = "update tblimages set pushshrink=" + String.valueOf(tmppush) + " where resname='" + ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // Id 101 adds largeStep instead, so "4" becomes "7" with the default step of 3.
            if (id == 101) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushShrink);
                tmppush += editor.largeStep;
                ((ToThePointActivity) editor.getActivity()).pushShrink = String.valueOf(tmppush);
                String sql = "update tblimages set pushshrink=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // Id 102 subtracts largeStep: "4" becomes "1", and repeated taps can go below zero
            // because nothing clamps the value.
            if (id == 102) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushShrink);
                tmppush -= editor.largeStep;
                ((ToThePointActivity) editor.getActivity()).pushShrink = String.valueOf(tmppush);
                String sql = "update tblimages set pushshrink=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // Id 103 subtracts smallStep, which mirrors id 100.
            if (id == 103) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushShrink);
                tmppush -= editor.smallStep;
                ((ToThePointActivity) editor.getActivity()).pushShrink = String.valueOf(tmppush);
                String sql = "update tblimages set pushshrink=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // In each branch the activity field is updated before the SQL runs, so the field
            // already holds the new value when execute is called.
            if (id == 200) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushX);
                tmppush -= editor.smallStep;
                ((ToThePointActivity) editor.getActivity()).pushX = String.valueOf(tmppush);
                String sql = "update tblimages set pushx=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // Example: pushX "5" with id 201 becomes 5 - 3 = 2, and the SQL is update tblimages
            // set pushx=2 where resname='…'.
            if (id == 201) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushX);
                tmppush -= editor.largeStep;
                ((ToThePointActivity) editor.getActivity()).pushX = String.valueOf(tmppush);
                String sql = "update tblimages set pushx=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // Ids 202 and 203 add largeStep and smallStep to pushX.
            if (id == 202) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushX);
                tmppush += editor.largeStep;
                ((ToThePointActivity) editor.getActivity()).pushX = String.valueOf(tmppush);
                String sql = "update tblimages set pushx=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            if (id == 203) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushX);
                tmppush += editor.smallStep;
                ((ToThePointActivity) editor.getActivity()).pushX = String.valueOf(tmppush);
                String sql = "update tblimages set pushx=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // The pushY branches follow the same pattern: 300 and 301 subtract, and 302 and 303
            // add.
            if (id == 300) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushY);
                tmppush -= editor.smallStep;
                ((ToThePointActivity) editor.getActivity()).pushY = String.valueOf(tmppush);
                String sql = "update tblimages set pushy=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            if (id == 301) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushY);
                tmppush -= editor.largeStep;
                ((ToThePointActivity) editor.getActivity()).pushY = String.valueOf(tmppush);
                String sql = "update tblimages set pushy=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            if (id == 302) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushY);
                tmppush += editor.largeStep;
                ((ToThePointActivity) editor.getActivity()).pushY = String.valueOf(tmppush);
                String sql = "update tblimages set pushy=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            if (id == 303) {
                tmppush = Integer.parseInt(((ToThePointActivity) editor.getActivity()).pushY);
                tmppush += editor.smallStep;
                ((ToThePointActivity) editor.getActivity()).pushY = String.valueOf(tmppush);
                String sql = "update tblimages set pushy=" + String.valueOf(tmppush) + " where resname='" +  ((ToThePointActivity)editor.getActivity()).resName.replace("'", "''") + "';";
                dbcore.execute(sql);
            }

            // An id that matches no branch makes no update, but the database is still closed and
            // the preview is still refreshed.
            dbcore.db.close();

            // The preview is found through the activity by the id ImageEditorFragment gave it; any
            // exception here or above, such as a field that does not parse, drops the tap
            // silently.
            ViewCropper viewCropImg = ((ViewCropper) (editor.getActivity().findViewById(300000)));
            viewCropImg.refresh(editor.context);
        } catch (Exception ex) {
        }
    }
}
