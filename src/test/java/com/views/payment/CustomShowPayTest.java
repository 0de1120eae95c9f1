/*
 * Runs the game's sale timer through the real screens and checks what it opens and the session
 * state it leaves in preferences. Where a test needs another state, it writes the preferences
 * itself before the timer fires.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.teldazo.grannybodybuilder2019.GrannyGymer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The game's timer and the session rules it rests on (config.json: totalsession 3, inside sale every 3 min). */
@RunWith(RobolectricTestRunner.class)
public class CustomShowPayTest {
    private static void assertSaleOpened(GrannyGymer game, Class<?> screen) {
        // Peek leaves the intent queued; the following getNextStartedActivity consumes it to check
        // the class.
        IntentForResult sale = shadowOf(game).peekNextStartedActivityForResult();
        assertEquals(com.views.payment.Config.REQUESTCODE, sale.requestCode);
        assertEquals(screen.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameOffersPortraitSaleThenAnAdUntilTheDurationPasses() {
        GrannyGymer game = App.startGame();
        // This is the first sale shown, so the stored count goes from 0 to 1 and the session stays
        // on.
        App.waitSeconds(180);
        assertSaleOpened(game, SaleActivityP.class);
        assertEquals(1, MySharedPreference.restoringCountSessionShow(game));
        assertTrue(MySharedPreference.restoringIsActiveSession(game));

        App.waitSeconds(180);
        // The sale intent was consumed above, so null means the second tick started no new screen;
        // the toast text comes from the ad stubs, and either one is accepted.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Video ad|Popup ad"));
    }

    @Test
    public void aClosedGameOpensNoMoreSalesOrAds() {
        App.launch();
        // The game is built straight from its class and destroyed at once, and must leave no timer
        // running; App.launch first runs the splash setup.
        ActivityController<GrannyGymer> game = Robolectric.buildActivity(GrannyGymer.class).setup();
        game.pause().stop().destroy();
        App.waitSeconds(180);
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    @Config(qualifiers = "land")
    public void gameOffersLandscapeSaleInLandscape() {
        GrannyGymer game = App.startGame();
        App.waitSeconds(180);
        assertSaleOpened(game, SaleActivityL.class);
    }

    @Test
    public void reachingTheSessionTotalSwitchesTheSessionOff() {
        GrannyGymer game = App.startGame();
        // With 2 stored and a total of 3, this sale makes the count 3, which reaches the total and
        // switches the session off.
        MySharedPreference.savingCountSessionShow(game, 2);
        App.waitSeconds(180);
        assertSaleOpened(game, SaleActivityP.class);
        assertEquals(3, MySharedPreference.restoringCountSessionShow(game));
        assertFalse(MySharedPreference.restoringIsActiveSession(game));
    }

    @Test
    public void sessionTurnsOnOnlyOnceItsTimeHasPassedAndTheCountIsWithinTotal() {
        Context context = App.launch();
        long now = System.currentTimeMillis();
        MySharedPreference.saveIsActiveSession(context, false);
        // With the time a minute ahead, the session stays off even at count 0.
        MySharedPreference.savingTimeActiveSession(context, now + 60000);
        CustomShowPay.changeStateActiveSession(context);
        assertFalse(MySharedPreference.restoringIsActiveSession(context));

        MySharedPreference.savingTimeActiveSession(context, now);
        // The time is now due, but 4 exceeds the total of 3, so the session stays off; at 3 it
        // turns on, so a count equal to the total is allowed.
        MySharedPreference.savingCountSessionShow(context, 4);
        CustomShowPay.changeStateActiveSession(context);
        assertFalse(MySharedPreference.restoringIsActiveSession(context));

        MySharedPreference.savingCountSessionShow(context, 3);
        CustomShowPay.changeStateActiveSession(context);
        assertTrue(MySharedPreference.restoringIsActiveSession(context));
    }
}
