/*
 * Builds the splash payment screen from a picture and three buttons. The two offers call handlers
 * inherited from BaseActivity, and Play leaves for the game screen.
 */
package com.views.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Splash payment screen: two offers to buy, and a way on to the game.
 */
public class PaymentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LinearLayout screenMain = initScreen("mBilling/payment.png");
            addButton(screenMain, "Offer 1", view -> iAPFreeClick());
            addButton(screenMain, "Offer 2", view -> iAPSubClick());
            addButton(screenMain, "Play", view -> nextToMain());
        } catch (Exception e) {
        }
    }

    private void nextToMain() {
        Intent intent = new Intent(this, getClass(Config.MAIN_GAME_CLASS));
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the game does not return
        // to the offers.
        finish();
    }
}
