package unnamed;

/**
 * Posted to the UI thread by MainFragment's scans: shows the current status text in the progress
 * dialog.
 */
final class ScanRunnable implements Runnable {

	ScanRunnable(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.progressDialog.setMessage(fragment.statusText);
	}

	private MainFragment fragment;

}
