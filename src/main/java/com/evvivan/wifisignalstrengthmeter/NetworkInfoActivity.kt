/*
 * Shows live WiFi and per-SIM cellular details in one screen, alongside a banner ad and an
 * interstitial ad. A Timer started in onResume and cancelled in onPause calls refreshWifiInfo on
 * the main thread every 3 seconds. refreshWifiInfo fills the WiFi card from the WifiManager
 * connection and DHCP info, then updates each SIM card through updateSimInfo. On Android R and
 * later, display-info listeners registered in onStart store per-SIM NetworkTypeInfo in
 * sim1NetworkInfo and sim2NetworkInfo, and updateSimInfo reads these on the next tick. A WiFi
 * network callback, registered in onStart and removed in onStop, fetches the public IP when WiFi
 * becomes available and clears the card when WiFi is lost; onCreate must run first because it sets
 * the binding and the lateinit managers that everything else reads.
 */
package com.evvivan.wifisignalstrengthmeter

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import unnamed.ActivityNetworkInfoBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import unnamed.LogUtils
import unnamed.CardTelephonyBinding
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import unnamed.NetworkClass
import unnamed.NetworkTypeInfo
import unnamed.NetworkUtils
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

class NetworkInfoActivity : AppCompatActivity() {

    private var prefs: SharedPreferences? = null
    private lateinit var connMgr: ConnectivityManager
    private lateinit var wifiManager: WifiManager
    private lateinit var wifiInfo: WifiInfo
    private lateinit var telephonyManager: TelephonyManager
    /**
     * Set to the default telephonyManager in onCreate, and used by updateSimInfo as its only
     * source when READ_PHONE_STATE is not granted.
     */
    private lateinit var curTelephonyManager: TelephonyManager
    /**
     * Per-subscription managers, created only by registerSimListeners on R and later, with
     * permission, for occupied slots. Otherwise they stay null, which is why
     * stopPhoneStateListeners reaches them through safe calls.
     */
    private var telephonyManagerSim1: TelephonyManager? = null
    private var telephonyManagerSim2: TelephonyManager? = null
    /**
     * Assigned anew in each onResume because a cancelled java.util.Timer cannot schedule again.
     * onPause relies on onResume having run first.
     */
    private lateinit var mainTimer: Timer
    private lateinit var adView: AdView
    /**
     * The container's global layout listener fires on every layout pass, so this flag limits
     * banner setup and loading to the first pass.
     */
    private var adRequested: Boolean = false
    /**
     * Non-null only between a successful load and the first show attempt. Every show callback
     * resets it, and onBackPressed uses it to decide whether to show the ad.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var binding: ActivityNetworkInfoBinding

    /**
     * Defaults used until a display-info callback arrives for the slot. Both are passed as the
     * second argument to getNetworkTypeInfo and getNetworkTypeName in updateSimInfo.
     */
    private var sim1NetworkInfo = NetworkTypeInfo(false, NetworkClass.CLASS_2G, "")
    private var sim2NetworkInfo = NetworkTypeInfo(false, NetworkClass.CLASS_2G, "")

    /**
     * Called once from onCreate. The ad arrives asynchronously, so a back press before onAdLoaded
     * falls through to the default back behaviour.
     */
    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.ads_interstitial), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    LogUtils.d("NetworkSignalInfo", adError.message)
                    interstitialAd = null
                }

                override fun onAdLoaded(pInterstitialAd: InterstitialAd) {
                    LogUtils.d("NetworkSignalInfo", "Ad was loaded.")
                    interstitialAd = pInterstitialAd
                }
            })
    }

    /**
     * Updates one SIM card along one of two paths. With a SubscriptionManager, it builds a manager
     * for the slot's subscription and picks cardTele1 for simIndex 0, or cardTele2 otherwise.
     * Without one, it uses curTelephonyManager with cardTele1 and derives the type from signal
     * strength. The title shows simIndex + 1, so index 1 is labelled "SIM 2".
     */
    private fun updateSimInfo(sManager: SubscriptionManager?, simIndex: Int = 0) {
        val mTelephonyManager: TelephonyManager
        val cardBinding: CardTelephonyBinding
        val networkTypeInfo: NetworkTypeInfo<Int, NetworkClass, String>
        val mobileNetworkType: Int
        val dataTypeText: String
        val signalInfo: SignalStrength?
        if (sManager != null) {
            LogUtils.d("NetworkSignalInfo", "sManager != null, simIndex: $simIndex")
            // An empty slot returns here and leaves its card as it is; onCreate already hid cards
            // for slots that were empty at start.
            val subInfo = sManager.getActiveSubscriptionInfoForSimSlotIndex(simIndex) ?: return
            mTelephonyManager =
                telephonyManager.createForSubscriptionId(subInfo.subscriptionId)

            // Get view
            cardBinding = if (simIndex == 0) {
                binding.cardTele1
            } else {
                binding.cardTele2
            }

            // An unknown SIM state hides the card and skips all other fields. A later timer tick
            // shows the card again once the state is known.
            if (mTelephonyManager.simState == TelephonyManager.SIM_STATE_UNKNOWN) {
                cardBinding.root.visibility = View.GONE
                return
            } else {
                if (cardBinding.root.visibility == View.GONE)
                    cardBinding.root.visibility = View.VISIBLE
            }

            // This holds the last display info reported for this slot, or the CLASS_2G default
            // when no callback has arrived, as on versions before R.
            val simNetInfo = if (simIndex == 0) sim1NetworkInfo else sim2NetworkInfo

            networkTypeInfo = NetworkUtils.getNetworkTypeInfo(
                mTelephonyManager.dataNetworkType,
                simNetInfo
            )

            // When the class is 5G, the type number shown comes from getNrNetworkType instead of
            // the subscription's dataNetworkType.
            mobileNetworkType = if (networkTypeInfo.networkClass == NetworkClass.CLASS_5G) {
                NetworkUtils.getNrNetworkType()
            } else {
                mTelephonyManager.dataNetworkType
            }
            dataTypeText = NetworkUtils.getNetworkTypeName(mobileNetworkType, simNetInfo)
            signalInfo = mTelephonyManager.signalStrength
        } else {
            LogUtils.d("NetworkSignalInfo", "sManager = null")
            cardBinding = binding.cardTele1
            if (cardBinding.root.visibility == View.GONE)
                cardBinding.root.visibility = View.VISIBLE
            mTelephonyManager = curTelephonyManager
            // This path never reads dataNetworkType. The type is inferred from the current
            // SignalStrength and resolved with no display info.
            mobileNetworkType = NetworkUtils.getSignalType(mTelephonyManager.signalStrength)
            networkTypeInfo = NetworkUtils.getNetworkTypeInfo(mobileNetworkType, null)
            dataTypeText = NetworkUtils.getNetworkTypeName(mobileNetworkType, null)
            signalInfo = mTelephonyManager.signalStrength
        }

        val networkClass = networkTypeInfo.networkClass
        // The generation in the title is resolved with null display info, so it depends only on
        // the raw type number. dataTypeText above may also reflect the stored display info.
        val generationName = NetworkUtils.getNetworkTypeInfo(mobileNetworkType, null).generationName
        // Callers already run on the main thread through the timer task, where runOnUiThread runs
        // the block at once.
        runOnUiThread {
            cardBinding.tvSimTitle.text =
                "(SIM " + (simIndex + 1) + ") " + mTelephonyManager.networkOperatorName + " - " + generationName
            cardBinding.tvSimState.text = NetworkUtils.getSimStateName(mTelephonyManager.simState)
            // isRttSupported needs API 29 (Q). Older devices show the "unknown" string.
            cardBinding.tvRttSupported.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getString(if (mTelephonyManager.isRttSupported) R.string.ok else R.string.none)
            } else {
                getString(R.string.unknown)
            }
            cardBinding.tvDataType.text = dataTypeText
        }
        // getSignalDbm returns the value and its unit label. Only a negative value updates the
        // card, so zero or a positive value keeps the previous text. For example, -85 shows "-85",
        // with the percent from getSignalPercent for this network class.
        if (signalInfo != null) {
            val signalDbm = NetworkUtils.getSignalDbm(signalInfo)
            val rssi = signalDbm.first
            val rsUnit = signalDbm.second
            if (rssi < 0) {
                val ratio = NetworkUtils.getSignalPercent(networkClass, rssi)
                runOnUiThread {
                    cardBinding.signalLevel.tvPercent.text = "$ratio%"
                    cardBinding.signalLevel.progressBar.progress = ratio
                    cardBinding.tvSignalUnit.text = "$rsUnit (dBm)"
                    cardBinding.tvSignalDbm.text = rssi.toString()
                }
            }
        }
    }

    /**
     * LISTEN_NONE detaches each listener. The R guard matches registerSimListeners, the only place
     * they are attached, and any exception here is ignored so onStop can finish.
     */
    private fun stopPhoneStateListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                telephonyManagerSim1?.listen(sim1Listener, PhoneStateListener.LISTEN_NONE)
                telephonyManagerSim2?.listen(sim2Listener, PhoneStateListener.LISTEN_NONE)
            } catch (ignored: Exception) {
            }
        }
    }

    /** Listen when network type changes  */
    private val sim2Listener = object : PhoneStateListener() {
        // Index 1 routes the data into sim2NetworkInfo.
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            super.onDisplayInfoChanged(telephonyDisplayInfo)
            updateDisplayInfo(1, telephonyDisplayInfo)
        }
    }
    /**
     * Same as sim2Listener, but index 0 stores into sim1NetworkInfo.
     */
    private val sim1Listener = object : PhoneStateListener() {
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            super.onDisplayInfoChanged(telephonyDisplayInfo)
            updateDisplayInfo(0, telephonyDisplayInfo)
        }
    }

    /**
     * Only stores the converted info and does not touch the views. The change shows on the next
     * timer tick, so up to about 3 seconds later.
     */
    private fun updateDisplayInfo(
        simIndex: Int,
        displayInfo: TelephonyDisplayInfo
    ) {
        val netInfo = NetworkUtils.getDisplayNetworkInfo(displayInfo)

        if (simIndex == 0) {
            sim1NetworkInfo = netInfo
        } else {
            sim2NetworkInfo = netInfo
        }
    }

    /**
     * The callback is attached before show, and all three outcomes clear interstitialAd so the
     * same ad is never shown twice.
     */
    private fun showInterstitialAd() {
        interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                LogUtils.d("NetworkSignalInfo", "Ad was dismissed.")
                interstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.

                LogUtils.d("NetworkSignalInfo", "Ad failed to show.")
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                interstitialAd = null
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                LogUtils.d("NetworkSignalInfo", "Ad showed fullscreen content.")
                // Set the ad reference to null so you don't show the ad a second time.
                interstitialAd = null
            }
        })
        // When no ad is loaded, the safe call makes this do nothing.
        interstitialAd?.show(this)
    }

    /**
     * Resets every WiFi field to a placeholder. It is called from refreshWifiInfo when not
     * connected, and from the network callback's onLost, which may run off the main thread, hence
     * runOnUiThread.
     */
    private fun clearWifiDisplay() {
        runOnUiThread {
            val wifiCard = binding.cardWifi
            wifiCard.tvSsid.text = "WiFi"
            wifiCard.tvLinkSpeed.text = "-"
            wifiCard.tvFrequency.text = "-"
            wifiCard.tvChannel.text = "-"
            wifiCard.tvWifiStandard.text = "-"
            wifiCard.tvGateway.text = "-"
            wifiCard.tvIpAddress.text = "-"
            wifiCard.tvPublicIp.text = "-"
            wifiCard.tvDns.text = "-"
            wifiCard.tvNetmask.text = "-"
            wifiCard.signalLevel.progressBar.progress = 0
            wifiCard.signalLevel.tvPercent.text = "0%"
            wifiCard.tvRssi.text = "-"
        }
    }

    /**
     * Runs once per timer tick. It fills the WiFi card first, then refreshes the SIM cards through
     * whichever permission path applies.
     */
    private fun refreshWifiInfo() {
        wifiInfo = wifiManager.connectionInfo
        // Only a completed supplicant state, meaning association has finished, fills the card;
        // every other state blanks it.
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            // The WiFi RSSI in dBm is converted to the percent that drives both the progress bar
            // and its label.
            val level = NetworkUtils.getSignalPercent(NetworkClass.WIFI, wifiInfo.rssi)
            val dhcpInfo = wifiManager.dhcpInfo
            runOnUiThread {
                val wifiCard = binding.cardWifi
                wifiCard.signalLevel.progressBar.progress = level
                wifiCard.signalLevel.tvPercent.text = "$level%"
                wifiCard.tvRssi.text = wifiInfo.rssi.toString()
                // wifiStandard needs API 30. Older devices keep whatever tvWifiStandard already
                // shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val wifiStandard =
                        NetworkUtils.getWifiStandard(applicationContext, wifiInfo.wifiStandard)
                    wifiCard.tvWifiStandard.text = "${wifiStandard.first} - ${wifiStandard.second}"
                }
                wifiCard.tvSsid.text = NetworkUtils.formatSsid(wifiInfo.ssid, wifiInfo.frequency)
                wifiCard.tvLinkSpeed.text =
                    getString(R.string.str_link_speed, wifiInfo.linkSpeed.toString())
                wifiCard.tvFrequency.text = "${wifiInfo.frequency} Mhz"
                // The channel number is computed from the frequency in MHz by
                // NetworkUtils.getChannel.
                wifiCard.tvChannel.text = NetworkUtils.getChannel(wifiInfo.frequency).toString()
                // DhcpInfo holds addresses as packed ints, which formatIpAddress turns into dotted
                // strings.
                wifiCard.tvGateway.text = NetworkUtils.formatIpAddress(dhcpInfo.gateway)
                wifiCard.tvIpAddress.text = NetworkUtils.formatIpAddress(dhcpInfo.ipAddress)
                wifiCard.tvDns.text =
                    NetworkUtils.formatIpAddress(dhcpInfo.dns1) + " - " + NetworkUtils.formatIpAddress(dhcpInfo.dns2)
                wifiCard.tvNetmask.text = NetworkUtils.formatIpAddress(dhcpInfo.netmask)
                // The max supported TX/RX speeds need API 30. Their layout is only made visible
                // here, so it stays in its layout default on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    wifiCard.layoutMaxLinkSpeed.visibility = View.VISIBLE
                    wifiCard.tvMaxLinkSpeed.text =
                        "${wifiInfo.maxSupportedTxLinkSpeedMbps}/${wifiInfo.maxSupportedRxLinkSpeedMbps} Mbps"
                }
            }
        } else {
            clearWifiDisplay()
        }

        // With permission, both slots are refreshed and an empty slot returns early inside
        // updateSimInfo. Without it, only the default SIM is shown, and only when it is ready.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val sManager =
                getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

            updateSimInfo(sManager, 0)

            updateSimInfo(sManager, 1)
        } else {
            if (curTelephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                // onCreate hides cardTele1 when permission is missing, but this path makes it
                // visible again once the default SIM is ready.
                updateSimInfo(null)
            }
        }
    }

    /**
     * Returns an anchored adaptive banner sized to the container's width in dp. For example, a
     * 1080 px container at density 2.75 gives 392 dp.
     */
    private fun createBannerAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = binding.adContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Matches any network with WiFi transport, so the callback ignores cellular changes.
     */
    private fun createWifiRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            /**
             * Fires for each WiFi network that becomes available, including one already connected
             * when the callback is registered, and triggers a fresh public IP lookup.
             */
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                fetchPublicIp()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                clearWifiDisplay()
            }

            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                super.onLinkPropertiesChanged(network, linkProperties)
            }
        }
    }

    /**
     * A single instance, so onStop unregisters the same object that onStart registered.
     */
    private val networkCallback = createNetworkCallback()

    @Synchronized
    private fun fetchPublicIp() {
        Thread {
            try {
                // Reads the first line of the response from a public IP echo service as the
                // address, with a 15 s connect timeout. On any failure it logs the stack trace,
                // and tvPublicIp keeps its previous text.
                val connection = URL("https://api.ipify.org").openConnection()
                connection.connectTimeout = 15000
                val reader = BufferedReader(InputStreamReader(connection.getInputStream()))
                val publicIp = reader.use { it.readLine() }
                runOnUiThread {
                    binding.cardWifi.tvPublicIp.text = publicIp
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun initAdView() {
        adView = AdView(this)
        binding.adContainer.addView(adView)
        val viewTreeObserver =
            binding.adContainer.viewTreeObserver

        // Load the banner once, after the container has been laid out
        viewTreeObserver.addOnGlobalLayoutListener {
            if (!adRequested) {
                adRequested = true
                adView.setAdUnitId(getString(R.string.ads_banner))
                adView.setAdSize(createBannerAdSize())
                val adRequest = AdRequest.Builder().build()
                adView.setAdListener(BannerAdListener(this))
                adView.loadAd(adRequest)
            }
        }

        // Hide the placeholder if the banner has not reported back in time
        Handler(Looper.getMainLooper()).postDelayed({
            if (isDestroyed) {
                return@postDelayed
            }
            if (binding.adPlaceholder.visibility == View.VISIBLE) {
                runOnUiThread {
                    binding.adPlaceholder.visibility = View.GONE
                }
            }
        }, 5000L)
    }

    /**
     * Does nothing below R or without READ_PHONE_STATE. Otherwise it attaches a display-info
     * listener for each occupied slot through a manager tied to that slot's subscription.
     */
    private fun registerSimListeners() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        if (hasPhoneStatePermission()) {
            val sManager =
                getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

            if (null != sManager.getActiveSubscriptionInfoForSimSlotIndex(0)) {
                telephonyManagerSim1 =
                    telephonyManager.createForSubscriptionId(
                        sManager.getActiveSubscriptionInfoForSimSlotIndex(
                            0
                        ).subscriptionId
                    )
                telephonyManagerSim1?.listen(sim1Listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }

            if (null != sManager.getActiveSubscriptionInfoForSimSlotIndex(1)) {
                telephonyManagerSim2 =
                    telephonyManager.createForSubscriptionId(
                        sManager.getActiveSubscriptionInfoForSimSlotIndex(
                            1
                        ).subscriptionId
                    )

                telephonyManagerSim2?.listen(sim2Listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }
        }
    }

    /**
     * Same permission check as the one inlined in refreshWifiInfo and onCreate.
     */
    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With a loaded interstitial, it shows the ad and finishes the activity instead of the default
     * back handling; the toolbar's navigation button takes the same path.
     */
    override fun onBackPressed() {
        if (interstitialAd != null) {
            showInterstitialAd()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The binding must be inflated before initAdView, which adds to adContainer. The managers must
     * be set before onStart and onResume use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNetworkInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        initAdView()

        loadInterstitialAd()

        connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        wifiManager = getApplicationContext().getSystemService(WIFI_SERVICE) as WifiManager
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        curTelephonyManager = telephonyManager
        // Without permission both SIM cards start hidden; with it, only cards for slots lacking an
        // active subscription are hidden.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val sManager =
                getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

            if (null == sManager.getActiveSubscriptionInfoForSimSlotIndex(0)) {
                binding.cardTele1.root.visibility = View.GONE
            }

            if (null == sManager.getActiveSubscriptionInfoForSimSlotIndex(1)) {
                binding.cardTele2.root.visibility = View.GONE
            }
        } else {
            binding.cardTele1.root.visibility = View.GONE
            binding.cardTele2.root.visibility = View.GONE
        }
    }

    /**
     * Releases the banner before the activity itself is torn down.
     */
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    /**
     * Stops the refresh loop so no tick runs while paused. The catch also covers a mainTimer that
     * was never assigned.
     */
    override fun onPause() {
        adView.pause()
        try {
            mainTimer.cancel()
            mainTimer.purge()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onPause()
    }

    /**
     * The first refresh comes 300 ms after resume, then every 3000 ms. The task runs on the
     * Timer's own thread and moves the work to the main thread.
     */
    override fun onResume() {
        super.onResume()
        adView.resume()

        val updateTask: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    refreshWifiInfo()
                }
            }
        }

        mainTimer = Timer()
        mainTimer.schedule(
            updateTask,
            300,
            3000
        ) // Run every 3 seconds
    }

    // Registered here and removed in onStop, so a pause and resume without a stop keeps them as
    // they are, and a restart after a stop registers them again.
    override fun onStart() {
        super.onStart()
        connMgr.registerNetworkCallback(
            createWifiRequest(),
            networkCallback
        )
        registerSimListeners()
    }

    /**
     * Undoes onStart. If unregistering the network callback throws, the catch is reached before
     * stopPhoneStateListeners runs.
     */
    override fun onStop() {
        try {
            connMgr.unregisterNetworkCallback(networkCallback)
            stopPhoneStateListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        super.onStop()
    }

    /**
     * Both a load success and a load failure hide the placeholder. It holds the activity and
     * checks isDestroyed before touching its binding.
     */
    class BannerAdListener internal constructor(private val activity: NetworkInfoActivity) :
        AdListener() {

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Code to be executed when an ad request fails.
            if (activity.isDestroyed) {
                return
            }
            activity.binding.adPlaceholder.visibility = View.GONE
        }

        override fun onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            super.onAdLoaded()
            if (activity.isDestroyed) {
                return
            }
            activity.binding.adPlaceholder.visibility = View.GONE
        }
    }

    companion object
}
