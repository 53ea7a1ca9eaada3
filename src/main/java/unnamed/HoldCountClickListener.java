/*
 * Click handler for the hold-count buttons, shown only when the activity is unlocked. It maps the
 * clicked button's id to a count and writes that count to the rows of tblimages, resetting holditr
 * to '0'. It then recolours the choices so that only the clicked button and its row are
 * highlighted. Button ids 600 to 603 pair with row layouts 610 to 613, each ten higher. For
 * example, button 601 lights layout 611. When locked, it only shows a translated toast.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * 
 *         click listener that stores the chosen hold count
 * 
 */
final class HoldCountClickListener implements android.view.View.OnClickListener {

	private SettingsFragment host;

	private HoldCountClickListener(SettingsFragment fragment) {
		this.host = fragment;
	}

	HoldCountClickListener(SettingsFragment fragment, byte b) {
		this(fragment);
	}

	@Override
	public final void onClick(final View view) {

		if (((ToThePointActivity) host.getActivity()).unlocked == false) {
			Toast.makeText(
					host.context,
					AppUtils.translate(
							((ToThePointActivity) host.getActivity()).language,
							"please purchase to unlock"),
					Toast.LENGTH_SHORT).show();
		} else {

			// Any failure, such as a database error or a view that is missing or of the wrong
			// type, is swallowed. This can leave the recolouring half done on screen.
			try {

				// Ids 600, 601, 602 and 603 map to 1, 5, 25 and 100; any other id keeps the
				// default of 1.
				String val = "1";

				if (view.getId() == 600)
					val = "1";
				else if (view.getId() == 601)
					val = "5";
				else if (view.getId() == 602)
					val = "25";
				else if (view.getId() == 603)
					val = "100";

				DatabaseHelper dbh = new DatabaseHelper(
						host.context);
				dbh.open();
				// The statement has no where clause, so it sets the count on every row and
				// restarts each holditr at 0.
				dbh.execute("update tblimages set holdcount='" + val
						+ "',holditr='0';");
				// The database is closed through the helper's db field once the update has run.
				dbh.db.close();

				((LinearLayout) host.getActivity().findViewById(610))
						.setBackgroundColor(Color.GRAY);
				((Button) host.getActivity().findViewById(600))
						.setBackgroundColor(Color.GRAY);

				((LinearLayout) host.getActivity().findViewById(611))
						.setBackgroundColor(Color.GRAY);
				((Button) host.getActivity().findViewById(601))
						.setBackgroundColor(Color.GRAY);

				((LinearLayout) host.getActivity().findViewById(612))
						.setBackgroundColor(Color.GRAY);
				((Button) host.getActivity().findViewById(602))
						.setBackgroundColor(Color.GRAY);

				((LinearLayout) host.getActivity().findViewById(613))
						.setBackgroundColor(Color.GRAY);
				((Button) host.getActivity().findViewById(603))
						.setBackgroundColor(Color.GRAY);

				// highlight the row and button of the chosen count
				((LinearLayout) host.getActivity().findViewById(
						view.getId() + 10)).setBackgroundColor(-256);
				view.setBackgroundColor(-256);

			} catch (Exception ex) {
			}
		}
	}
}
