/*
 * Tests call bind before launching any activity, because the billing library binds this service as
 * its activity starts, and Robolectric hands out only services registered by then. owned must be
 * filled before the library loads purchases, and asked is read after the taps.
 */
package com.views.payment;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests only: stands in for the store's billing service, which these machines lack. It lists the
 * products in owned as bought, and records each product asked for; every purchase is cancelled.
 */
class FakeStore extends IInAppBillingService.Stub {
    final List<String> owned = new ArrayList<>();
    final List<String> asked = new ArrayList<>();

    static FakeStore bind() {
        FakeStore store = new FakeStore();
        // The billing library loads owned products in an AsyncTask: run it on the looper, in order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers this object as the service returned for the store's billing component name,
        // which is the component the billing library binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
        return store;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        // No BUY_INTENT is put in the bundle, so no purchase screen is started and the calling
        // screen stays open.
        asked.add(sku);
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 1);
        return result;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        // Only the inapp type lists owned; subscription queries always get an empty list.
        for (String id : "inapp".equals(type) ? owned : new ArrayList<String>()) {
            // Each purchase is a minimal JSON object holding only productId; no continuation token
            // is set, so all purchases come in one page.
            data.add("{\"productId\":\"" + id + "\"}");
            signatures.add("");
        }
        Bundle result = new Bundle();
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    // Purchases with extra parameters are not supported, so the library asks getBuyIntent.
    @Override public int isBillingSupportedExtraParams(int v, String p, String t, Bundle extra) { return 1; }
    /**
     * 0 reports billing as supported, so the library finishes connecting.
     */
    @Override public int isBillingSupported(int v, String p, String t) { return 0; }
    @Override public Bundle getSkuDetails(int v, String p, String t, Bundle skus) { return null; }
    @Override public int consumePurchase(int v, String p, String token) { return 0; }
    @Override public int stub(int v, String p, String t) { return 0; }
    @Override public Bundle getBuyIntentToReplaceSkus(int v, String p, List<String> old, String sku, String t, String pay) { return null; }
    @Override public Bundle getBuyIntentExtraParams(int v, String p, String sku, String t, String pay, Bundle extra) { return null; }
    @Override public Bundle getPurchaseHistory(int v, String p, String t, String token, Bundle extra) { return null; }
}
