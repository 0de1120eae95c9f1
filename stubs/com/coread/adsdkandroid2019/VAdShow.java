/*
 * Tests match this toast text to tell that an ad ran.
 */
package com.coread.adsdkandroid2019;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the ad service's video ad (the ad service is not rebuilt here): showing it shows a
 * short toast that names it.
 */
public class VAdShow {
    private final Activity activity;

    public VAdShow(Activity activity) {
        this.activity = activity;
    }

    public void showAd() {
        Toast.makeText(activity, "Video ad", Toast.LENGTH_SHORT).show();
    }
}
