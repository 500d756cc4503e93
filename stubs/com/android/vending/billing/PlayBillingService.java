/*
 * Stand-in for the store's in-app billing service (a billing service, not rebuilt here). It
 * answers every purchase as not paid; only a test's own call to answerPaidForTest makes it answer
 * paid. The answer arrives on the main thread, as the store's would.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class PlayBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static boolean paidForTest = false;

    public interface PurchaseListener {
        void onPurchaseFinished(int response, String message);
    }

    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void purchase(Activity activity, String sku, PurchaseListener listener) {
        boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                listener.onPurchaseFinished(RESULT_OK, "Purchase of " + sku + " completed");
            } else {
                listener.onPurchaseFinished(RESULT_USER_CANCELED, "Purchase of " + sku + " not completed: no payment was made");
            }
        });
    }
}
