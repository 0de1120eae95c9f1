/*
 * Drives the real activities under Robolectric. launch starts the splash, next opens whatever
 * activity the previous one started, click taps a button by its text, and the wait methods run the
 * paused main looper. Each step consumes the started intent, so calls must follow the app's order
 * of screens.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.teldazo.grannybodybuilder2019.GrannyGymer;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Tests only: runs the app from its launch screen as a user would. */
class App {
    static SplashActivity launch() {
        // A new process: the sale counters of CustomShowPay start at zero.
        CustomShowPay.countshowinside = 0;
        CustomShowPay.timeshowsale = 0;
        return settle(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Removes the intent from the queue, so a second call for the same start finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the started intent passes on its extras, such as type.
        return settle(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Splash -> payment screen -> Play -> the game. */
    static GrannyGymer startGame() {
        SplashActivity splash = launch();
        splash.bgSplash.performClick();
        PaymentActivity payment = next(splash, PaymentActivity.class);
        click(payment, "Play");
        return next(payment, GrannyGymer.class);
    }

    static void click(Activity screen, String word) {
        // Only the direct children of the content view's first child are searched, so a button
        // nested deeper is never found; the text must match exactly.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof Button && word.contentEquals(((Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    /** Lets the game's timer run: its first check comes 120 to 180 s after the game starts. */
    static void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the billing service connect and its purchase history load. */
    static <T> T settle(T activity) {
        // Runs tasks posted for now but not delayed ones, so the game's timer waits for
        // waitSeconds.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
