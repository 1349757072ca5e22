// Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad service to start or set up,
// so each call does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /** The old API's form, with the app id. */
    public static void initialize(Context context, String appId) {
    }

    public static void setAppVolume(float volume) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
