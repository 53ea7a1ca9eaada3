package unnamed;

import android.os.Handler;

/**
 * Stand-in (not part of the app) for the in-app billing service, which cannot be reached here.
 * It is always ready and always answers unpaid: nothing in the app sets PURCHASED; only a test
 * may assign lastPurchase a Purchase in that state.
 */
public final class BillingHelper {

	/** The last purchase result; null means none was found. */
	public static Purchase lastPurchase;

	public static final class Purchase {
		public PurchaseState state;

		public Purchase(PurchaseState state) {
			this.state = state;
		}
	}

	public static boolean isReady() {
		return true;
	}

	/** Asks to buy: records an unpaid result (unless a test set one) and tells the handler. */
	public static void requestPurchase(Handler handler) {
		answer(handler);
	}

	/** Asks for earlier purchases: the same unpaid answer. */
	public static void restoreTransactions(Handler handler) {
		answer(handler);
	}

	private static void answer(Handler handler) {
		if (lastPurchase == null) {
			lastPurchase = new Purchase(PurchaseState.CANCELED);
		}
		handler.sendEmptyMessage(0);
	}
}
