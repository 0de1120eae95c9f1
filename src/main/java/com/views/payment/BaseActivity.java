/*
 * Base for the payment screens. Each instance owns a BillingProcessor and turns button actions
 * into purchase or subscription flows for the product IDs in Config. onCreate must run first,
 * since every billing method uses bp. Purchase results pass from onActivityResult to the library,
 * which reports success to billingHandler, where isPurchased is set for subclasses to read. It
 * also offers helpers to build a screen from an asset picture with buttons, and to load a class by
 * name.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class BaseActivity extends Activity {
    protected Activity mActivity;
    /**
     * Starts false on every create and becomes true only in onProductPurchased; nothing in this
     * class sets it back.
     */
    protected boolean isPurchased = false;
    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        isPurchased = false;
        initBilling();
    }

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A purchase's result completes in the billing library; any other result goes on as usual.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                // Any product counts; neither the product ID nor the details are checked.
                isPurchased = true;

            } catch (Exception ex) {

            }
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

    private void showToastMsg(final String msg) {
        // runOnUiThread lets the toast be requested from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a screen in code as SplashActivity builds its own: a picture from assets behind a
     * column of buttons.
     */
    protected LinearLayout initScreen(String picture) throws IOException {
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The stream is closed only after the drawable is decoded from it.
        InputStream isPicture = getAssets().open(picture);
        screen.setBackground(Drawable.createFromStream(isPicture, null));
        isPicture.close();
        // The layout becomes the content view before it is returned, so buttons added to it later
        // appear on screen.
        setContentView(screen);
        return screen;
    }

    /**
     * Buttons stack in call order, because the parent from initScreen is vertical.
     */
    protected void addButton(LinearLayout parent, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }

    public void paymentIAP(String idIAP) {
        bp.purchase(mActivity, idIAP);
    }

    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }

    /**
     * Returns null, after printing the stack trace, when no class has that name; it overloads
     * Object.getClass() rather than replacing it.
     */
    public Class<?> getClass(String nameClass) {
        Class<?> cls = null;
        try {
            cls = Class.forName(nameClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }


    public void iAPFreeClick(){
        paymentIAP(Config.PRODUCT_ID_IAP);
    }
    /**
     * Starts a one-time purchase of PRODUCT_ID_IAP_2 through paymentIAP; no subscription flow is
     * used here.
     */
    public void iAPSubClick(){
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }
    public void saleClick(){
        // nextInt(5) yields 0 to 4. Values 1, 2 and 3 pick IAP_3, IAP_4 and IAP_2, while 0 and 4
        // both fall to the default, so IAP_5 comes up two times in five.
        int i = new Random().nextInt(5);
        switch (i) {
            case 1:
                paymentIAP(Config.PRODUCT_ID_IAP_3);
                break;
            case 2:
                paymentIAP(Config.PRODUCT_ID_IAP_4);
                break;
            case 3:
                paymentIAP(Config.PRODUCT_ID_IAP_2);
                break;
            default:
                paymentIAP(Config.PRODUCT_ID_IAP_5);
                break;

        }
    }
}
