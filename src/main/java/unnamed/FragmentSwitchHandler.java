/*
 * Swaps the activity's visible screen when a message arrives, reading the activity's selected
 * target each time. Each matching branch builds a new fragment, replaces the one in container 1
 * under tag "f1", commits and returns, so one message runs at most one transaction.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;

import com.stanlm.todoagenda.ToThePointActivity;

/**
 * Puts the main screen, the general or background settings, or the crop editor into container 1,
 * depending on the selected target. Any other target is ignored.
 */
public final class FragmentSwitchHandler extends Handler
{
	private ToThePointActivity activity;

	public FragmentSwitchHandler(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			// A null target throws here, and the catch ends the message without a change.
			if (ToThePointActivity.getSelectedTarget(this.activity).equals("fragmentmain")) {
				MainFragment mainFragment = MainFragment.newInstance();
				FragmentTransaction mainTransaction = this.activity.getSupportFragmentManager().beginTransaction();
				// Every branch reuses tag "f1", so whichever screen is showing is the fragment
				// tagged "f1".
				mainTransaction.replace(1, mainFragment, "f1");
				// commit only schedules the swap; it throws if the activity has already saved its
				// state, and the catch absorbs that.
				mainTransaction.commit();
				return;
			}
			if (ToThePointActivity.getSelectedTarget(this.activity).equals("fragmentwgeneral")) {
				GeneralSettingsFragment settingsFragment = GeneralSettingsFragment.newInstance();
				FragmentTransaction settingsTransaction = this.activity.getSupportFragmentManager().beginTransaction();
				settingsTransaction.replace(1, settingsFragment, "f1");
				settingsTransaction.commit();
				return;
			}
			if (ToThePointActivity.getSelectedTarget(this.activity).equals("fragmentwbgmenu")) {
				FragmentTransaction bgmenuTransaction = this.activity.getSupportFragmentManager().beginTransaction();
				bgmenuTransaction.replace(1, SettingsFragment.newInstance(), "f1");
				bgmenuTransaction.commit();
				return;
			}
			if (ToThePointActivity.getSelectedTarget(this.activity).equals("fragmentwimagecrop")) {
				FragmentTransaction cropTransaction = this.activity.getSupportFragmentManager().beginTransaction();
				cropTransaction.replace(1, ImageEditorFragment.newInstance(), "f1");
				cropTransaction.commit();
				return;
			}
		}
		catch (Exception e)
		{
		}
	}
}
