/*
 * Constant's setup calls only onComplete.
 */
package com.coread.adsdkandroid2019;

/**
 * Stand-in for the ad service's init listener (the ad service is not rebuilt here).
 */
public interface OnListenerInitData {
    void onError();

    void onComplete();
}
