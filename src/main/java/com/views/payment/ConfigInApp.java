/*
 * Loads the payment rules once from an asset into one shared instance, which the payment code
 * reads through getters. initData must run before any getter is used, because until then they
 * return false, 0 or null. The top-level keys are required, so a missing or mistyped one makes
 * initData throw, while each sale block accepts missing fields.
 */
package com.views.payment;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Payment rules read from the JSON file mBilling/config.json in assets. Times are in minutes.
 */
public class ConfigInApp {
    private static ConfigInApp instance;
    private boolean ispayment;
    private int totalsession;
    private int delaysession;
    private ConfigSale configInsideInApp;
    private ConfigSale configSplashInApp;

    public static ConfigInApp getInstance() {
        if (instance == null) instance = new ConfigInApp();
        return instance;
    }

    /**
     * Calling it again rereads the file and replaces every value.
     */
    public void initData(Context mContext) throws Exception {
        InputStream is = mContext.getAssets().open("mBilling/config.json");
        // The \A delimiter matches only the start of input, so next() returns the whole file as
        // one token; an empty file makes next() throw.
        JSONObject json = new JSONObject(new Scanner(is, "UTF-8").useDelimiter("\\A").next());
        is.close();
        ispayment = json.getBoolean("ispayment");
        totalsession = json.getInt("totalsession");
        delaysession = json.getInt("delaysession");
        configInsideInApp = new ConfigSale(json.getJSONObject("inside"));
        configSplashInApp = new ConfigSale(json.getJSONObject("splash"));
    }

    public boolean getIspayment() {
        return ispayment;
    }

    public int getTotalsession() {
        return totalsession;
    }

    public int getDelaysession() {
        return delaysession;
    }

    public ConfigSale getConfigInsideInApp() {
        return configInsideInApp;
    }

    public ConfigSale getConfigSplashInApp() {
        return configSplashInApp;
    }

    /** One sale's rules: whether it is on, how often it may show, and minutes between shows. */
    public static class ConfigSale {
        private final boolean isActive;
        private final int total;
        private final int duration;

        ConfigSale(JSONObject json) {
            // The opt getters give false or 0 for an absent or unconvertible field, so a sale
            // block of {} is inactive with total and duration 0.
            isActive = json.optBoolean("isActive");
            total = json.optInt("total");
            duration = json.optInt("duration");
        }

        public boolean getisActive() {
            return isActive;
        }

        public int gettotal() {
            return total;
        }

        public int getduration() {
            return duration;
        }
    }
}
