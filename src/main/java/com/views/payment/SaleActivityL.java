/*
 * Builds the sale screen from a picture with a Buy and a Close button, and reports back to the
 * activity that started it for a result. SaleActivityP reuses all of it.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Sale screen shown during the game, landscape by the manifest. Closing it returns RESULT_OK with
 * "comeback" telling whether a purchase was made here.
 */
public class SaleActivityL extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LinearLayout screenMain = initScreen("mBilling/sale.png");
            addButton(screenMain, "Buy", view -> saleClick());
            addButton(screenMain, "Close", view -> closeSale());
        } catch (Exception e) {
        }
    }

    private void closeSale() {
        Intent data = new Intent();
        data.putExtra("comeback", isPurchased);
        // The result is RESULT_OK on every close, bought or not, so the caller tells the cases
        // apart only by comeback.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
