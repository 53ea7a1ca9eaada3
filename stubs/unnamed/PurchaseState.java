package unnamed;

/**
 * Stand-in (not part of the app): the states a purchase can have in the billing stand-in
 * BillingHelper.
 */
public enum PurchaseState {
	PURCHASED,
	CANCELED
}
