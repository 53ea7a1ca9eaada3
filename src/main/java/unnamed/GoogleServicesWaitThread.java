/*
 * Waits off the UI thread for the billing helper, refreshing the progress dialog message through
 * the UI thread meanwhile. It then posts either the ready runnable or the unavailable runnable.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

public final class GoogleServicesWaitThread extends Thread
{
	private ToThePointActivity activity;

	public GoogleServicesWaitThread(ToThePointActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(500L);
		} catch (InterruptedException e) {
		}
		// i runs from 0 to 5 and only not-ready passes sleep, so the longest wait is about 0.5 + 6
		// × 1 = 6.5 seconds; ready passes do not end the loop early.
		for (int i = 0; ; i++) {
			if (i > 5) {
				break;
			}
			if (BillingHelper.isReady())
				continue;
			this.activity.progressMessage = "waiting for google services..";
			this.activity.runOnUiThread(ToThePointActivity.getProgressMessageRunnable(this.activity));
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
			}
		}
		if (BillingHelper.isReady()) {
			this.activity.runOnUiThread(ToThePointActivity.getBillingReadyRunnable(this.activity));
			return;
		}
		this.activity.runOnUiThread(ToThePointActivity.getBillingUnavailableRunnable(this.activity));
	}
}
