// Stand-in for the old Google Mobile Ads API's InterstitialAd: no ad service here, so nothing
// loads and every load reports a failure to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the failure is delivered, so one set just after loadAd hears it. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noAdService());
            }
        });
    }

    public boolean isLoaded() {
        // Fixed false here, since no load ever succeeds.
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
