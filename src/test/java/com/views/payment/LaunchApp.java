/*
 * Resolves the launcher activity from the merged manifest, runs its full setup, then walks its
 * view tree one line per view. Output goes only to standard out, and nothing is asserted.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: README's start command. Under Robolectric it starts the activity that the manifest
 * names as launcher, as the phone would, and prints its name and the views it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the manifest names no launcher, launch is null and this line throws; asSubclass
        // throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Started " + activity.getClass().getName() + ", showing:");
        print(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), "  ");
    }

    private static void print(View view, String indent) {
        // Each line shows the view's class and size, then the drawable class of any background,
        // the text of any TextView (buttons included), and tappable when a click listener is set;
        // children are printed two spaces deeper.
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view.getBackground() != null) line += ", picture " + view.getBackground().getClass().getSimpleName();
        if (view instanceof TextView) line += ", \"" + ((TextView) view).getText() + "\"";
        if (view.hasOnClickListeners()) line += ", tappable";
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
