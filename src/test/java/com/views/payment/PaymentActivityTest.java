/*
 * Checks the splash payment screen reached through the splash tap: which products its offers
 * request from FakeStore, that Play hands over to the game, and how a returned purchase result is
 * handled.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.teldazo.grannybodybuilder2019.GrannyGymer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private static PaymentActivity openPayment() {
        SplashActivity splash = App.launch();
        splash.bgSplash.performClick();
        return App.next(splash, PaymentActivity.class);
    }

    @Test
    public void offersBuyTheirProductsAndPlayLeadsToTheGame() {
        FakeStore store = FakeStore.bind();
        PaymentActivity payment = openPayment();
        App.click(payment, "Offer 1");
        App.click(payment, "Offer 2");
        // getBuyIntent cancels each request, so the screen stays open and both taps land; the
        // order shows that Offer 1 asks first.
        assertEquals(Arrays.asList(Config.PRODUCT_ID_IAP, Config.PRODUCT_ID_IAP_2), store.asked);

        App.click(payment, "Play");
        assertTrue(payment.isFinishing());
        App.next(payment, GrannyGymer.class);
    }

    @Test
    public void purchaseResultGoesToBillingWhichRejectsItsSignatureWithoutALicenceKey() {
        PaymentActivity payment = openPayment();
        Intent result = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Config.PRODUCT_ID_IAP + "\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "signature");
        // Without FakeStore, the result is delivered to the screen directly, as a purchase screen
        // would return it; the billing code then shows Buy Error and isPurchased stays false.
        payment.onActivityResult(32459, Activity.RESULT_OK, result);
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isPurchased);
    }
}
