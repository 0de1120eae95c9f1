/*
 * Tests match this toast text to tell that an ad ran.
 */
package com.coread.adsdkandroid2019;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the ad service's popup ad (the ad service is not rebuilt here): showing it shows a
 * short toast that names it.
 */
public class PAdShow {
    private final Activity activity;

    public PAdShow(Activity activity) {
        this.activity = activity;
    }

    public void showAd() {
        Toast.makeText(activity, "Popup ad", Toast.LENGTH_SHORT).show();
    }
}
