package billing;

import android.app.Activity;

/**
 * Stand-in for the store's in-app billing, which is not rebuilt here. Every purchase finishes
 * "not purchased", unless a test's own call to setPaid(true) makes it answer paid.
 */
public class StoreBilling {
    public interface OnPurchaseFinishedListener {
        public void onPurchaseFinished(String sku, boolean purchased);
    }

    private static boolean paid = false;

    /**
     * For tests only.
     */
    public static void setPaid(boolean purchased) {
        paid = purchased;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String payload) {
        listener.onPurchaseFinished(sku, paid);
    }
}
