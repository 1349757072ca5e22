// Stand-in for the Google Mobile Ads SDK's AdListener: banner and old-API interstitial events.
// Only failures are ever reported here (there is no ad service).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** By default hands the failure on to the old API's error-code form. */
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /** The old API's form of a failed load. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
