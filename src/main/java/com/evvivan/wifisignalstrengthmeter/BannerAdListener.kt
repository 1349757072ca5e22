package com.evvivan.wifisignalstrengthmeter

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Hides the ad placeholder when a banner fails to load or opens a full-screen overlay.
 */
class BannerAdListener(private val activity: MainActivity) : AdListener() {
    /**
     * Called when an ad fails to load.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The ad SDK can call back after the activity is destroyed, so its views are left alone
        // then.
        if (activity.isDestroyed) {
            return
        }
        if (activity.binding.adPlaceholder.visibility == View.VISIBLE) {
            activity.binding.adPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    override fun onAdOpened() {
        super.onAdOpened()
        if (activity.isDestroyed) {
            return
        }
        if (activity.binding.adPlaceholder.visibility == View.VISIBLE) {
            activity.binding.adPlaceholder.visibility = View.GONE
        }
    }
}
