/*
 * Shared constants: billing credentials, the game activity name loaded by reflection, the request
 * code linking sale screens to GrannyGymer, and the five product IDs checked for ownership.
 */
package com.views.payment;

public class Config {
    public static final String MERCHANT_ID = null;

    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String MAIN_GAME_CLASS="com.teldazo.grannybodybuilder2019.GrannyGymer";
    public static final int REQUESTCODE = 101;

    public static final String PRODUCT_ID_IAP = "iap.grannybody.19.99";
    public static final String PRODUCT_ID_IAP_2 = "iap.grannybody.14.99";
    public static final String PRODUCT_ID_IAP_3 = "iap.grannybody.9.99";
    public static final String PRODUCT_ID_IAP_4 = "iap.grannybody.7.99";
    public static final String PRODUCT_ID_IAP_5 = "iap.grannybody.4.99";
}
