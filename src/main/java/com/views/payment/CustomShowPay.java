/*
 * Decides, each time the game asks, whether to open a sale screen or show an ad. It uses config
 * from ConfigInApp and session state saved through MySharedPreference. A saved active-session
 * flag, refreshed by changeStateActiveSession, gates sales, and within a process the static fields
 * limit how many sales show and how close together. A session is counted on the first sale of each
 * process, and reaching the configured total turns the flag off. Where a sale is not due, an ad is
 * shown instead.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;

import java.util.Random;

public class CustomShowPay {
    /**
     * Static, so the last sale time and the sale count last only as long as the process; the
     * starting 0 lets the first sale through at once.
     */
    static long timeshowsale=0;
    static int countshowinside=0;

    public static void initParseJsonIAP(Context mContext) {
        try {
            // Failures are swallowed, so the splash carries on either way.
            ConfigInApp.getInstance().initData(mContext );
        } catch (Exception e) {
        }
    }
    public static void showPaymentInside(Context mContext,VAdShow vadShow,PAdShow padShow){
        // Any exception in the flow is swallowed, so it shows nothing and never reaches
        // GrannyGymer's timer.
        try {
            if (ConfigInApp.getInstance().getIspayment()) {//is active payinside
                changeStateActiveSession(mContext);
                if (MySharedPreference.restoringIsActiveSession(mContext)
                        && ConfigInApp.getInstance().getConfigInsideInApp().getisActive()&&countshowinside<=ConfigInApp.getInstance().getConfigInsideInApp().gettotal() ) {//is active session
                    // Durations are in minutes: with a duration of 3, a further sale needs 180000
                    // ms since the previous one, and before that an ad is shown.
                    if((timeshowsale+convertTimeMili(ConfigInApp.getInstance().getConfigInsideInApp().getduration())<=System.currentTimeMillis())){
                        countshowinside++;
                        timeshowsale=System.currentTimeMillis();
                        showSale(mContext);
                        // Only the first sale in a process counts a session, so the stored count
                        // rises by at most one per process.
                        if(countshowinside==1) increaseCountSession(mContext);
                    }else {
                        showQC(vadShow,padShow);
                        DEBUG.d("chua du duration");
                    }
                } else {
                    DEBUG.d("active session = false hoac het so lan show hoac chua active");
                    showQC(vadShow,padShow);
                }

            } else {// khong pay, chi show qc
                showQC(vadShow,padShow);

            }
        } catch (Exception e) {
        }
    }
    public static void showQC(VAdShow vadShow,PAdShow padShow){
        if(new Random().nextBoolean()) vadShow.showAd();
        else padShow.showAd();
    }
    public static void changeStateActiveSession(Context mContext) {
        // Sets the flag only once the saved time has passed and the saved count is within the
        // total; otherwise the saved flag is left as it was, so this method never turns sessions
        // off.
        if (System.currentTimeMillis() >= MySharedPreference.restoringTimeActiveSession(mContext)&&MySharedPreference.restoringCountSessionShow(mContext)<=ConfigInApp.getInstance().getTotalsession()) {
            DEBUG.d("----->active session sau 1 time la durationsession");
            MySharedPreference.saveIsActiveSession(mContext, true);
        } else {
            DEBUG.d("no active session because : chua thoa man dieu kien time");
        }

    }
    private static void showSale(Context mContext){
            // An orientation other than landscape or portrait opens nothing.
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {// landscape
                // The cast needs mContext to be an Activity; the result returns with
                // Config.REQUESTCODE to that activity's onActivityResult.
                Intent intent = new Intent(mContext, SaleActivityL.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // start your next activity
                ((Activity)mContext).startActivityForResult(intent,Config.REQUESTCODE);
            }
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){//portrait
                Intent intent = new Intent(mContext, SaleActivityP.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // start your next activity
                ((Activity)mContext).startActivityForResult(intent,Config.REQUESTCODE);
            }
    }
    private static void increaseCountSession(Context mContext){
        // Reads the count, adds one and saves it, then turns the saved session flag off once the
        // count reaches the total: with a total of 3, the third counted session does so.
        MySharedPreference.savingCountSessionShow(mContext,MySharedPreference.restoringCountSessionShow(mContext)+1);
        if(MySharedPreference.restoringCountSessionShow(mContext)>=ConfigInApp.getInstance().getTotalsession()){
            DEBUG.d("disable Pay all");
            MySharedPreference.saveIsActiveSession(mContext, false);
        }
    }
    /**
     * Converts minutes to milliseconds: 5 gives 300000.
     */
    public static long convertTimeMili(long time) {
        return time * 60 * 1000;
    }
}
