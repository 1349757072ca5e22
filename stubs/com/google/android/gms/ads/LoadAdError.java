// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error every load reports here,
// since there is no ad service in this build.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's "no fill" code: no ad was returned. */
    private static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The failure every load reports: there is no ad service in this build. */
    public static LoadAdError noAdService() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build");
    }
}
