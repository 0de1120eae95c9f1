/*
 * Shows a full-screen splash picture and, on tap, sends the player either to a payment screen or
 * straight to the game. onCreate builds the view, loads the IAP config, and seeds the saved
 * session values on first run, in that order; the tap handler then reads those values. The payment
 * screen opens only when payments are on, the session is active, the splash sale is enabled and
 * none of the five products is owned. Otherwise the game activity named in Config starts.
 */
package com.views.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

public class SplashActivity extends BaseActivity{
    LinearLayout screenMain;
    ImageView bgSplash;
    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        initView(this);
        // The config is loaded before saveDataIsFistRun, which reads the session delay from it.
        CustomShowPay.initParseJsonIAP(this );
        saveDataIsFistRun();
    }
    private void initView(final Context context) {
        try {
            // Built in code, with no layout resource; any failure, such as a missing asset, is
            // swallowed and leaves no content view set.
            screenMain = new LinearLayout(context);
            FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            screenMain.setLayoutParams(paramsRoot);
            // init bg
            bgSplash = new ImageView(context);
            LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            bgSplash.setLayoutParams(paramsbgSplash);
            InputStream isSplash = getAssets().open("mBilling/splash.png");
            Drawable drawbgSplash = Drawable.createFromStream(isSplash, null);
            isSplash.close();
            bgSplash.setBackground(drawbgSplash);
            // The whole picture is the tap target, so a tap anywhere continues.
            bgSplash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    taptoPlay();
                }
            });
            screenMain.addView(bgSplash);

            setContentView(screenMain);

        } catch (Exception e) {
        }

    }
    private void taptoPlay() {
        try {
            if (ConfigInApp.getInstance().getIspayment()) {
                // Refreshes the saved flag first, so a session whose wait has ended counts on this
                // very tap.
                CustomShowPay.changeStateActiveSession(mContext );//kiem tra xem active session
                if (MySharedPreference.restoringIsActiveSession(mContext)) {
                    if (ConfigInApp.getInstance().getConfigSplashInApp().getisActive()) {
                        DEBUG.d("got to Splash Payment");
                        nextToPaySplash();
                    } else {
                        DEBUG.d("got to Main");
                        nextToMain();
                    }
                } else {
                    nextToMain();
                }
            } else {
                nextToMain();
            }
        } catch (Exception e) {

        }
    }

    private void nextToMain() {
        // The splash is not finished, so it stays under the game in the back stack.
        Intent intent = new Intent(this,getClass(Config.MAIN_GAME_CLASS));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // start your next activity
        startActivity(intent);
    }

    private void nextToPaySplash() {
        // Owning any one of the five products skips the payment screen and goes to the game.
        if(!checkPayIAP(Config.PRODUCT_ID_IAP)&&!checkPayIAP(Config.PRODUCT_ID_IAP_2)&&!checkPayIAP(Config.PRODUCT_ID_IAP_3)
                &&!checkPayIAP(Config.PRODUCT_ID_IAP_4)&&!checkPayIAP(Config.PRODUCT_ID_IAP_5)){
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("type",0);
            // start your next activity
            startActivity(intent);
        }else nextToMain();

    }

    /**
     * Each value is written only when its key is absent, so later launches keep the saved state.
     * On the first run the flag starts true, the count starts at 0, and the next active time is
     * now plus the delay: with a delay of 10 minutes, that is now plus 600000 ms.
     */
    private void saveDataIsFistRun() {
        if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_IS_ACTIVE_SESSION)) {
            DEBUG.d("no exists value is active session=> save data is fist");
            MySharedPreference.saveIsActiveSession(mContext, true);
        }
        if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_COUNT_SESSION_SESSION)) {
            DEBUG.d("no exists value count session");
            MySharedPreference.savingCountSessionShow(mContext,0);
        }
        if (!MySharedPreference.checkKeyValue(mContext, MySharedPreference.ITEM_TIME_ACTIVE_SESSION)) {
            DEBUG.d("no exists value fist time");
            //dau tien se tu nghi 1 times
            MySharedPreference.savingTimeActiveSession(mContext, CustomShowPay.convertTimeMili(ConfigInApp.getInstance().getDelaysession()) + System.currentTimeMillis());
        }

    }
}
