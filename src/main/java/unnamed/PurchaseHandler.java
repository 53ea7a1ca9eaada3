/*
 * On a message, reads the billing helper's last purchase and records the result. The unlock flag
 * goes to settings as 1 or 0 and to the activity, and a toast reports it. Then the app version is
 * saved and the progress dialog is closed if open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.stanlm.todoagenda.ToThePointActivity;

public final class PurchaseHandler extends Handler
{
	private ToThePointActivity activity;

	public PurchaseHandler(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// No purchase at all, or any state other than PURCHASED, counts as locked.
		if ((BillingHelper.lastPurchase != null) && (BillingHelper.lastPurchase.state.equals(PurchaseState.PURCHASED)))
		{
			AppUtils.execSql("update tblsettings set vnv589yu859tu=1;", ToThePointActivity.getContext(activity));
			activity.unlocked = true;
			// Unlocking resets loadCount to 0, so the next build rereads the settings and refills the
			// built-in images.
			activity.loadCount = 0;
			Toast.makeText(ToThePointActivity.getContext(activity), AppUtils.theme + " unlocked, thanks!", Toast.LENGTH_LONG).show();
			activity.showScreen("main", false);
		}
		else
		{
			AppUtils.execSql("update tblsettings set vnv589yu859tu=0;", ToThePointActivity.getContext(activity));
			activity.unlocked = false;
			Toast.makeText(ToThePointActivity.getContext(activity), "\n\npurchase not found or could not be retrieved (please email support@mail.example if this is a mistake)\n\n", Toast.LENGTH_LONG).show();
		}
		// Runs after both branches, so the version is saved whatever the outcome.
		AppUtils.execSql("update tblsettings set q9348t7yhruiw='" + AppUtils.appVersion + "';", ToThePointActivity.getContext(activity));
		if (ToThePointActivity.getProgressDialog(activity).isShowing())
		{
			ToThePointActivity.getProgressDialog(activity).dismiss();
		}
	}
}
