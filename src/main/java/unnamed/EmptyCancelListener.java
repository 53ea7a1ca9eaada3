/*
 * Ignores the fragment it is given; cancelling the dialog it is attached to triggers nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class EmptyCancelListener implements DialogInterface.OnCancelListener
{
	EmptyCancelListener(SettingsFragment fragment)
	{
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
	}
}
