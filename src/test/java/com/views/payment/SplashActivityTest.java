/*
 * Checks the launch screen: the session defaults written on first run, and where a tap on the
 * splash picture leads depending on the session and on the products owned in FakeStore.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldazo.grannybodybuilder2019.GrannyGymer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launchShowsSplashAndStoresFirstRunDefaultsOnce() {
        long before = System.currentTimeMillis();
        SplashActivity splash = App.launch();
        // The first run stores a reactivation time 10 min past now, so subtracting 600000 ms must
        // land between the times taken before and after launch.
        long sessionTime = MySharedPreference.restoringTimeActiveSession(splash) - 10 * 60000;
        assertNotNull(splash.bgSplash.getBackground());
        assertTrue(splash.bgSplash.isShown());
        assertTrue(MySharedPreference.restoringIsActiveSession(splash));
        assertEquals(0, MySharedPreference.restoringCountSessionShow(splash));
        assertTrue(before <= sessionTime && sessionTime <= System.currentTimeMillis());

        MySharedPreference.saveIsActiveSession(splash, false);
        MySharedPreference.savingCountSessionShow(splash, 2);
        MySharedPreference.savingTimeActiveSession(splash, 5);
        // A second launch keeps the values set above, so the defaults are not written over stored
        // values.
        App.launch();
        assertFalse(MySharedPreference.restoringIsActiveSession(splash));
        assertEquals(2, MySharedPreference.restoringCountSessionShow(splash));
        assertEquals(5, MySharedPreference.restoringTimeActiveSession(splash));
    }

    @Test
    public void tapOpensSplashPaymentWhenSaleIsOnAndNothingOwned() {
        SplashActivity splash = App.launch();
        splash.bgSplash.performClick();
        Intent next = shadowOf(splash).peekNextStartedActivity();
        // The -1 default makes a missing type extra fail the check.
        assertEquals(0, next.getIntExtra("type", -1));
        App.next(splash, PaymentActivity.class);
    }

    @Test
    public void tapOpensGameWhenSessionIsInactive() {
        SplashActivity splash = App.launch();
        // The session is switched off after launch but before the tap, so only the stored flag can
        // send the tap to the game.
        MySharedPreference.saveIsActiveSession(splash, false);
        splash.bgSplash.performClick();
        App.next(splash, GrannyGymer.class);
    }

    @Test
    public void ownerGoesStraightToGameAndGetsNeitherSaleNorAd() {
        // The product is registered before launch so that the purchase history loaded at startup
        // already includes PRODUCT_ID_IAP_4.
        FakeStore.bind().owned.add(Config.PRODUCT_ID_IAP_4);
        SplashActivity splash = App.launch();
        splash.bgSplash.performClick();
        GrannyGymer game = App.next(splash, GrannyGymer.class);
        App.waitSeconds(180);
        assertNull(shadowOf(game).getNextStartedActivity());
        // No toast at all means neither ad stub ran in the 180 s.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
