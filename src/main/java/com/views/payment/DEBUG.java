/*
 * Logs msg at debug level under the tag mBilling; in release builds the call does nothing.
 */
package com.views.payment;

import android.util.Log;

import com.teldazo.grannybodybuilder2019.BuildConfig;

/** Debug log lines of the payment flow, written in debug builds only. */
public class DEBUG {
    public static void d(String msg) {
        if (BuildConfig.DEBUG) Log.d("mBilling", msg);
    }
}
