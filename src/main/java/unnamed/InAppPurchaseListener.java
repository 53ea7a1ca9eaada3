/*
 * Routes the text delivered by an input callback. Text that contains "new purchase", in any letter
 * case, sends the activity's "[INAPP]" command, and anything else restores earlier purchases. A
 * null text throws and is caught, so nothing happens.
 */
package unnamed;

import com.stanlm.todoagenda.ToThePointActivity;

final class InAppPurchaseListener implements InputCallback {
    private GeneralSettingsFragment fragment;

    private InAppPurchaseListener(GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    InAppPurchaseListener(GeneralSettingsFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final void onInput(String text) {
        try {
            if (text.toLowerCase().contains("new purchase")) {
                ((ToThePointActivity)this.fragment.getActivity()).handleCommand("[INAPP]");
            } else {
                ((ToThePointActivity)this.fragment.getActivity()).restorePurchases();
            }
        } catch(Exception e) {
        }

    }
}
