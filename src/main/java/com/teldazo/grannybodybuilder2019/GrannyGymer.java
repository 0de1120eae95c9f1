/*
 * Runs the game's Unity activity and, on a timer, decides whether to push a sale screen or an ad.
 * onCreate starts the repeating timer, asks the ad SDK to initialise, and creates a
 * BillingProcessor that later reports whether any of the five configured products is owned. The
 * two ad objects exist only after the SDK's onComplete callback. Each tick calls check, which
 * hands off to CustomShowPay while nothing is owned. A sale screen opened there reports back
 * through onActivityResult, which may then show an ad.
 */
package com.teldazo.grannybodybuilder2019;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.coread.adsdkandroid2019.Constant;
import com.coread.adsdkandroid2019.OnListenerInitData;
import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;
import com.unity3d.player.UnityPlayerActivity;
import com.views.payment.Config;
import com.views.payment.CustomShowPay;

import java.util.Random;

public class GrannyGymer extends UnityPlayerActivity{
    PAdShow padShow ;
    VAdShow vadShow;
    Context mContext;
    private BillingProcessor bp;
    /**
     * Created on the main thread, so timer ticks run there; onDestroy clears every tick still
     * pending on it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        showCountTime();
        // vadShow and padShow are built only in onComplete; until then, and after onError, both
        // stay null.
        Constant.initFistAd(this, new OnListenerInitData() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                vadShow = new VAdShow(GrannyGymer.this);
                padShow = new PAdShow(GrannyGymer.this);
            }
        });

        initBilling();
    }
    private void initBilling(){
        // bp must exist before the first check tick, which is at least two minutes away, so
        // creating it after the timer starts is enough.
        bp = new BillingProcessor(this,Config.LICENSE_KEY,Config.MERCHANT_ID,billingHandler);
    }
    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

        }

        @Override
        public void onPurchaseHistoryRestored() {

        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }


        @Override
        public void onBillingInitialized() {

        }
    };

    private void showToastMsg(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public boolean checkPayIAP(String idIAP){
        return bp.isPurchased(idIAP);
    }
    private void showCountTime(){

        // The delay is 120000 ms plus 0 to 59999 ms, so each tick lands between two minutes and
        // just under three; a draw of 30000 gives 150000 ms.
        int time=120000+new Random().nextInt(60000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                check();
                // Each tick schedules the next one, so checks keep repeating on this Handler's
                // looper until onDestroy removes the pending tick.
                showCountTime();
            }
        }, time);
    }

    private void check(){

        // The sale and ad flow runs only while none of the five products is owned, so owning any
        // single one stops it.
        if(!checkPayIAP(Config.PRODUCT_ID_IAP)&&!checkPayIAP(Config.PRODUCT_ID_IAP_2)&&!checkPayIAP(Config.PRODUCT_ID_IAP_3)
                &&!checkPayIAP(Config.PRODUCT_ID_IAP_4)&&!checkPayIAP(Config.PRODUCT_ID_IAP_5)){
            CustomShowPay.showPaymentInside(mContext,vadShow,padShow);
        }
    }
    private void showAds(){
        if(!checkPayIAP(Config.PRODUCT_ID_IAP)&&!checkPayIAP(Config.PRODUCT_ID_IAP_2)&&!checkPayIAP(Config.PRODUCT_ID_IAP_3)
                &&!checkPayIAP(Config.PRODUCT_ID_IAP_4)&&!checkPayIAP(Config.PRODUCT_ID_IAP_5)){
            // Picks one of the two ad kinds with even odds.
            if(new Random().nextBoolean()) vadShow.showAd();
            else padShow.showAd();
        }
    }
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens opened with Config.REQUESTCODE count, as CustomShowPay's sale
        // screens are. An ad follows unless the screen set the comeback extra to true.
        if(requestCode==Config.REQUESTCODE&&resultCode==Activity.RESULT_OK){
            if(!data.getBooleanExtra("comeback",false)){
                showAds();
            }

        }
    }
}
