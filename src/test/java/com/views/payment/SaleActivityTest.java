/*
 * Checks the sale screen both on its own and as opened by the game's timer, and what the game does
 * with the comeback flag it returns.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teldazo.grannybodybuilder2019.GrannyGymer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {
    /** Closes the sale screen that the game's timer opens; returns its "comeback". */
    private static boolean closeSale(GrannyGymer game, boolean buy) {
        App.waitSeconds(180);
        // The intent is peeked, not consumed, because the request is needed to send the result
        // back and next consumes the same start.
        Intent request = shadowOf(game).peekNextStartedActivityForResult().intent;
        SaleActivityP sale = App.next(game, SaleActivityP.class);
        // Calls the purchase callback directly with no purchase details, as if the store had
        // reported PRODUCT_ID_IAP_3 bought.
        if (buy) sale.billingHandler.onProductPurchased(Config.PRODUCT_ID_IAP_3, null);
        App.click(sale, "Close");
        ShadowActivity shadowSale = shadowOf(sale);
        assertEquals(Activity.RESULT_OK, shadowSale.getResultCode());
        // Robolectric passes the sale's result to the game's onActivityResult, as the system would
        // on return.
        shadowOf(game).receiveResult(request, shadowSale.getResultCode(), shadowSale.getResultIntent());
        return shadowSale.getResultIntent().getBooleanExtra("comeback", false);
    }

    @Test
    public void buyPurchasesOneOfTheSaleProducts() {
        FakeStore store = FakeStore.bind();
        SaleActivityP sale = App.settle(org.robolectric.Robolectric.buildActivity(SaleActivityP.class).setup().get());
        App.click(sale, "Buy");
        // There is exactly one request, but which of the four products it names is not fixed, so
        // any of them is accepted.
        assertEquals(1, store.asked.size());
        assertTrue(Arrays.asList(Config.PRODUCT_ID_IAP_2, Config.PRODUCT_ID_IAP_3, Config.PRODUCT_ID_IAP_4,
                Config.PRODUCT_ID_IAP_5).contains(store.asked.get(0)));
    }

    @Test
    public void closingWithoutPurchaseReturnsToAnAd() {
        GrannyGymer game = App.startGame();
        assertEquals(false, closeSale(game, false));
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Video ad|Popup ad"));
    }

    @Test
    public void closingAfterPurchaseReturnsWithoutAnAd() {
        GrannyGymer game = App.startGame();
        assertEquals(true, closeSale(game, true));
        // A purchase suppresses the ad, so not a single toast was shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
