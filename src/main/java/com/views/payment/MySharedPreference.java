/*
 * Keeps the payment session state in the private preferences file mBilling, one key per value,
 * through static pairs of save and restore calls. Writes use apply(), which updates the in-memory
 * copy at once and saves to disk later, so a restore right after a save sees the new value. The
 * restore calls return false, 0 and 0 for keys never written; checkKeyValue tells an absent key
 * from a stored default.
 */
package com.views.payment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session state: whether the session is active, how many sessions have shown a sale,
 * and the time (ms) from which the session may become active again.
 */
public class MySharedPreference {
    public static final String ITEM_IS_ACTIVE_SESSION = "ITEM_IS_ACTIVE_SESSION";
    public static final String ITEM_COUNT_SESSION_SESSION = "ITEM_COUNT_SESSION_SESSION";
    public static final String ITEM_TIME_ACTIVE_SESSION = "ITEM_TIME_ACTIVE_SESSION";

    private static SharedPreferences getPreferences(Context mContext) {
        return mContext.getSharedPreferences("mBilling", Context.MODE_PRIVATE);
    }

    /**
     * Takes one of the public key constants and is true once any value was stored under it,
     * whatever that value is.
     */
    public static boolean checkKeyValue(Context mContext, String key) {
        return getPreferences(mContext).contains(key);
    }

    public static void saveIsActiveSession(Context mContext, boolean isActive) {
        getPreferences(mContext).edit().putBoolean(ITEM_IS_ACTIVE_SESSION, isActive).apply();
    }

    public static boolean restoringIsActiveSession(Context mContext) {
        return getPreferences(mContext).getBoolean(ITEM_IS_ACTIVE_SESSION, false);
    }

    public static void savingCountSessionShow(Context mContext, int count) {
        getPreferences(mContext).edit().putInt(ITEM_COUNT_SESSION_SESSION, count).apply();
    }

    public static int restoringCountSessionShow(Context mContext) {
        return getPreferences(mContext).getInt(ITEM_COUNT_SESSION_SESSION, 0);
    }

    public static void savingTimeActiveSession(Context mContext, long time) {
        getPreferences(mContext).edit().putLong(ITEM_TIME_ACTIVE_SESSION, time).apply();
    }

    public static long restoringTimeActiveSession(Context mContext) {
        return getPreferences(mContext).getLong(ITEM_TIME_ACTIVE_SESSION, 0);
    }
}
