/*
 * The listener runs synchronously, inside the initFistAd call.
 */
package com.coread.adsdkandroid2019;

import android.app.Activity;

/**
 * Stand-in for the ad service's setup (the ad service is not rebuilt here): there is nothing to
 * load, so the init reports completion to its listener at once.
 */
public class Constant {
    public static void initFistAd(Activity activity, OnListenerInitData listener) {
        listener.onComplete();
    }
}
