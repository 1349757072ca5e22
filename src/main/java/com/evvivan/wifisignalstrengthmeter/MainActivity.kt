/*
 * Drives the main screen of a signal meter. Every three seconds a timer reads either the Wi-Fi
 * connection or the chosen SIM's signal and pushes a MeterData into the meter view and a chart,
 * while a second timer samples device-wide byte counters into a traffic chart. A
 * ConnectivityManager callback, registered in onStart and removed in onStop, refills the
 * connection panel (local and public IP, gateway, DNS, router name) whenever a network appears,
 * changes or is lost, and hops to the UI thread for view work. The phone-state permission flow,
 * the SIM buttons, the per-slot display-info listeners and the shared fields meterType,
 * dataNetworkType, curTelephonyManager and slot0Info/slot1Info together decide what the meter
 * shows, while shared preferences gate ads (after consent) and the first-run, review and
 * notification prompts.
 */
package com.evvivan.wifisignalstrengthmeter

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.color.MaterialColors
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.URL
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.log10
import kotlin.math.pow
import unnamed.ActivityMainBinding
import unnamed.DetailItem
import unnamed.GoogleMobileAdsConsentManager
import unnamed.HostUtils
import unnamed.LogUtils
import unnamed.MeterData
import unnamed.NetworkClass as NetworkType
import unnamed.NetworkTypeInfo
import unnamed.NetworkUtils
import unnamed.OverlayChartController
import unnamed.SignalChart
import unnamed.StoreUtils
import unnamed.WifiDetailsDialog

/**
 * Acts as the drawer's item listener itself, so onCreate passes this to the navigation view;
 * binding is internal so BannerAdListener can hide the ad placeholder through it.
 */
class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    private val TAG = MainActivity::class.java.simpleName

    internal lateinit var binding: ActivityMainBinding
    /**
     * Created only once ads are initialized after consent, so every use goes through ?. and is
     * skipped while no ad exists.
     */
    private var adView: AdView? = null
    private lateinit var conMgr: ConnectivityManager
    private lateinit var wifiManager: WifiManager
    /**
     * Refreshed from wifiManager.connectionInfo by both the meter tick and the network callback;
     * updateSsidView and showWifiConnectionViews read whatever was stored last.
     */
    private lateinit var wifiInfo: WifiInfo
    private lateinit var telephonyManager: TelephonyManager
    /**
     * Starts as the default manager in onCreate and is replaced by a subscription-specific one
     * when a SIM button is tapped; the cell branch of updateSignalMeter reads its signal strength.
     */
    private lateinit var curTelephonyManager: TelephonyManager
    /**
     * Kept so stopCellListeners can unregister on the same per-subscription managers that
     * listenSubscriptionSignals registered on; null when the slot had no active subscription.
     */
    private var slot0TelephonyManager: TelephonyManager? = null
    private var slot1TelephonyManager: TelephonyManager? = null
    private lateinit var pref: SharedPreferences
    /**
     * Recreated in every onResume and cancelled in onPause, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private lateinit var mainTimer: Timer
    private lateinit var chartTimer: Timer
    /**
     * System.nanoTime of the previous traffic sample; the difference to now gives the interval
     * that the byte deltas are divided by.
     */
    private var lastSampleTime: Long = 0
    private var elapsedSeconds: Double = 0.0
    private var totalElapsedSeconds: Double = 0.0
    /**
     * Cumulative TrafficStats totals from the previous sample, subtracted from the new totals to
     * get the bytes moved in between.
     */
    private var lastTxBytes: Long = 0
    private var lastRxBytes: Long = 0
    private lateinit var frameAnimation: AnimationDrawable
    /**
     * Receives one value per meter tick and is cleared whenever the user switches between Wi-Fi
     * and a SIM.
     */
    private lateinit var signalChart: SignalChart
    private lateinit var netTrafficChart: OverlayChartController
    /**
     * True shows dBm and technology details on the meter; false shows a percentage and the network
     * name. Flipped by btnDetailMode.
     */
    private var detailMode: Boolean = true
    /**
     * The class the meter scale is drawn for; the Wi-Fi branch of updateSignalMeter forces WIFI,
     * and the SIM branches copy the class reported for the checked slot.
     */
    private var meterType: NetworkType = NetworkType.WIFI
    private var networkOperatorName = ""
    /**
     * -1 until a SIM is read or chosen; after that a TelephonyManager network type, or the value
     * NetworkUtils.getNrNetworkType returns when the slot is classed as 5G.
     */
    private var dataNetworkType = -1
    /**
     * Per-slot display info, replaced by the display-info listeners and passed to NetworkUtils
     * when the slot's icon and type name are built.
     */
    private var slot0Info = NetworkTypeInfo(false, NetworkType.CLASS_2G, "")
    private var slot1Info = NetworkTypeInfo(false, NetworkType.CLASS_2G, "")
    /**
     * Last TelephonyManager data state of each slot, taken only while that slot's button is
     * checked; the bandwidth readout in updateCellSignal needs DATA_CONNECTED.
     */
    private var slot0DataState = 0
    private var slot1DataState = 0
    /**
     * Guards listenSubscriptionSignals so that onStart and a permission grant do not register the
     * slot listeners twice; cleared in stopCellListeners.
     */
    private var listening = false
    /**
     * Set before the first load so that later layout passes, which call loadBannerAd again, do not
     * request another ad.
     */
    private var adLoadStarted = false
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Once set, initializeMobileAdsSdk returns at once, so a repeated consent callback does not
     * initialize the SDK or add a banner again.
     */
    private var adsInitialized = AtomicBoolean(false)

    /**
     * Registered at construction, as the activity result API requires. initToggleButtons is called
     * only from this callback, so both outcomes wire the toggle buttons; a grant also starts the
     * per-slot display-info listeners, while a denial hides both SIM buttons and explains the
     * denial, though the next meter tick shows SIM1 again when the default SIM is ready.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            initToggleButtons()
            listenSubscriptionSignals()
        } else {
            initToggleButtons()
            binding.btnSim1.visibility = View.GONE
            binding.btnSim2.visibility = View.GONE
            showPermissionDeniedDialog()
        }
    }

    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * With cancelable false only OK is offered, so the dialog can close only by launching the
     * system prompt, and touches outside never dismiss it. The permission button passes true to
     * make Cancel visible.
     */
    private fun showPermissionDialog(cancelable: Boolean = false) {
        val dialog = Dialog(this, R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.setCanceledOnTouchOutside(false)
        val btnOk = dialog.findViewById<Button>(R.id.btnOK)
        btnOk.setOnClickListener {
            dialog.dismiss()
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
        if (cancelable) {
            val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            btnCancel.visibility = View.VISIBLE
        }
        dialog.show()
    }

    /**
     * When the system says a rationale is due, the app's explanation dialog comes first and its OK
     * button launches the request; otherwise the system prompt opens directly.
     */
    private fun requestPhonePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
            showPermissionDialog()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * Runs on every onCreate. The notice dialog appears until it has been dismissed once; after
     * that the permission request runs straight away. The launcher result is what wires the toggle
     * buttons, so this chain runs even when the permission is already held.
     */
    private fun showFirstOpenDialog() {
        if (pref.getBoolean("pref_first_open_notify", true)) {
            showFirstOpenNotifyDialog()
        } else {
            requestPhonePermission()
        }
    }

    /**
     * Reuses the permission layout with its checkbox hidden. The preference is written and the
     * permission request started in the dismiss listener, so every way the dialog closes leads to
     * the request; if the activity is already finishing, the dialog is not shown and that chain
     * does not start.
     */
    private fun showFirstOpenNotifyDialog() {
        val dialog = Dialog(this, R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<CheckBox>(R.id.cb_phone).visibility = View.GONE
        val btnOk = dialog.findViewById<Button>(R.id.btnOK)
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            val editor = pref.edit()
            editor.putBoolean("pref_first_open_notify", false)
            editor.apply()
            requestPhonePermission()
        }
        try {
            if (isDestroyed || isFinishing) return
            dialog.show()
        } catch (e: Exception) {
            LogUtils.d(TAG, e.message.toString())
        }
    }

    /**
     * Informational only; unlike the permission dialogs, a touch outside dismisses it.
     */
    private fun showPermissionDeniedDialog() {
        val dialog = Dialog(this, R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission_denied)
        dialog.setCanceledOnTouchOutside(true)
        val btnOk = dialog.findViewById<Button>(R.id.btnOK)
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Called from the consent callback only when ads may be requested. An app volume of 0.4 sets
     * ad audio to 40% of the app's volume before the banner is built.
     */
    private fun initializeMobileAdsSdk() {
        if (adsInitialized.get()) return
        adsInitialized.set(true)
        MobileAds.initialize(this)
        MobileAds.setAppVolume(0.4f)
        initAds()
    }

    /**
     * One MeterData is reused for every tick. Each branch overwrites the fields it uses, and any
     * field a branch leaves alone keeps its value from an earlier tick.
     */
    private var signalInfo: MeterData = MeterData()

/**
 * Timer tick, run on the UI thread. It first refreshes the SIM buttons' icons, tags and visibility
 * and, for whichever SIM button is checked, the shared dataNetworkType, meterType and data state;
 * then it reads Wi-Fi or cell signal for the selected toggle. With the phone-state permission each
 * slot is read through its own subscription; without it only the default manager is used and only
 * SIM1 can appear.
 */
private fun updateSignalMeter() {
    if (hasPhoneStatePermission()) {
        val subscriptionManager = getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

        // SIM1
        val subscriptionInfo0 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)
        // A missing subscription or an unknown SIM state hides the slot's button, so an emptied
        // slot disappears on the next tick.
        if (subscriptionInfo0 != null) {
            val manager0 = telephonyManager.createForSubscriptionId(subscriptionInfo0.subscriptionId)
            val simState0 = manager0.simState

            if (simState0 != TelephonyManager.SIM_STATE_UNKNOWN) {
                // The result's first value is an icon resource and its second the network class,
                // stored in the button's tag, which the SIM click handlers read back as the
                // meterType.
                val info0 = NetworkUtils.getNetworkTypeInfo(manager0.dataNetworkType, slot0Info)
                binding.btnSim1.setIconResource(info0.first)
                binding.btnSim1.tag = info0.second

                // Only the checked SIM button drives the meter's network type and data state.
                if (binding.btnSim1.isChecked) {
                    // For the 5G class the type comes from NetworkUtils.getNrNetworkType instead
                    // of the manager's own data network type.
                    dataNetworkType = if (info0.second == NetworkType.CLASS_5G) NetworkUtils.getNrNetworkType() else manager0.dataNetworkType
                    if (meterType != info0.second) {
                        meterType = info0.second
                    }
                    slot0DataState = manager0.dataState
                }
                if (binding.btnSim1.visibility == View.GONE) {
                    binding.btnSim1.visibility = View.VISIBLE
                }
            } else {
                binding.btnSim1.visibility = View.GONE
            }
        } else {
            binding.btnSim1.visibility = View.GONE
        }

        // SIM2
        val subscriptionInfo1 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1)
        if (subscriptionInfo1 != null) {
            val manager1 = telephonyManager.createForSubscriptionId(subscriptionInfo1.subscriptionId)
            val simState1 = manager1.simState

            if (simState1 != TelephonyManager.SIM_STATE_UNKNOWN) {
                val info1 = NetworkUtils.getNetworkTypeInfo(manager1.dataNetworkType, slot1Info)
                binding.btnSim2.setIconResource(info1.first)
                binding.btnSim2.tag = info1.second

                // SIM2 is processed after SIM1, but only the checked button writes the shared
                // fields, so the toggle group decides which slot is used.
                if (binding.btnSim2.isChecked) {
                    dataNetworkType = if (info1.second == NetworkType.CLASS_5G) NetworkUtils.getNrNetworkType() else manager1.dataNetworkType
                    if (meterType != info1.second) {
                        meterType = info1.second
                    }
                    slot1DataState = manager1.dataState
                }
                if (binding.btnSim2.visibility == View.GONE) {
                    binding.btnSim2.visibility = View.VISIBLE
                }
            } else {
                binding.btnSim2.visibility = View.GONE
            }
        } else {
            binding.btnSim2.visibility = View.GONE
        }
    } else {
        // Without the permission the default manager is used and the signal type is derived from
        // its SignalStrength; meterType follows this SIM even when Wi-Fi is selected, but the
        // Wi-Fi branch below overrides it on the same tick.
        if (curTelephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            val signalType = NetworkUtils.getSignalType(curTelephonyManager.signalStrength)
            val info = NetworkUtils.getNetworkTypeInfo(signalType, null)
            binding.btnSim1.setIconResource(info.first)
            binding.btnSim1.tag = info.second
            if (binding.btnSim1.isChecked) {
                dataNetworkType = signalType
            }
            if (meterType != info.second) {
                meterType = info.second
            }
            if (binding.btnSim1.visibility == View.GONE) {
                binding.btnSim1.visibility = View.VISIBLE
            }
        }
    }

    // Check if WIFI is selected
    if (binding.toggleGroup.checkedButtonId == binding.btnWifi.id) {
        // Only a COMPLETED supplicant state counts as connected; any other state empties the
        // meter, feeds a zero to the chart and stops the animation.
        val wifiMeterType = NetworkType.WIFI
        meterType = wifiMeterType
        wifiInfo = wifiManager.connectionInfo
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            val wifiLevel = NetworkUtils.getSignalPercent(wifiMeterType, wifiInfo.rssi)
            signalChart.addValue(wifiLevel)
            // The Wi-Fi frequency in MHz is turned into a channel number for the title; in detail
            // mode the unit reads dBm, otherwise the literal WiFi label.
            signalInfo.title = "${getString(R.string.txt_channel)} ${NetworkUtils.getChannel(wifiInfo.frequency)}"
            signalInfo.frequency = wifiInfo.frequency
            signalInfo.infoValue = "${wifiInfo.linkSpeed} Mbps"
            signalInfo.signalValue = wifiInfo.rssi.toFloat()
            signalInfo.percent = wifiLevel
            signalInfo.unit = if (detailMode) "dBm" else "WiFi"
            signalInfo.infoLabel = "RSSI"
            binding.signalMeter.update(meterType, signalInfo)
            setAnimating(true)
            runOnUiThread { updateSsidView() }
        } else {
            binding.signalMeter.setCurrentValues(MeterData())
            signalChart.addValue(0)
            setAnimating(false)
        }
    } else {
        // Get signal strength in case of not using WiFi
        updateCellSignal(curTelephonyManager.signalStrength)
    }
}

    /**
     * Called after each connected Wi-Fi tick, so the SSID follows the latest wifiInfo.
     */
    private fun updateSsidView() {
        binding.connectionInfo.txtSsid.text = NetworkUtils.formatSsid(wifiInfo.ssid, wifiInfo.frequency)
    }

    /**
     * Starting is skipped while the animation runs. Stopping first selects frame 0, so the icon
     * rests on its first frame instead of wherever the animation had reached.
     */
    private fun setAnimating(status: Boolean) {
        if (status) {
            if (!frameAnimation.isRunning) frameAnimation.start()
        } else {
            if (frameAnimation.isRunning) {
                frameAnimation.selectDrawable(0)
                frameAnimation.stop()
            }
        }
    }

    /**
     * A null strength leaves the meter untouched. NetworkUtils.getSignalDbm yields a level and a
     * label; only a negative level counts as a reading, while zero or above clears the meter and
     * adds 0 to the chart.
     */
    private fun updateCellSignal(signalStrength: SignalStrength?) {
        signalStrength?.let {
            val (level, typeName) = NetworkUtils.getSignalDbm(it)
            if (level < 0) {
                val cellularLevel = NetworkUtils.getSignalPercent(meterType, level)
                signalChart.addValue(cellularLevel)
                // Detail mode fills the title with the operator name and the info value with a
                // type name built from the checked slot's display info; simple mode uses the
                // network name as the unit and sets the percent, so percent is written only in
                // that branch.
                signalInfo.networkName = NetworkUtils.getNetworkTypeInfo(dataNetworkType, null).third
                if (detailMode) {
                    signalInfo.unit = "dBm"
                    signalInfo.infoLabel = typeName
                    signalInfo.title = networkOperatorName
                    val networkTypeName = when (binding.toggleGroup.checkedButtonId) {
                        binding.btnSim1.id -> NetworkUtils.getNetworkTypeName(dataNetworkType, slot0Info)
                        binding.btnSim2.id -> NetworkUtils.getNetworkTypeName(dataNetworkType, slot1Info)
                        else -> NetworkUtils.getNetworkTypeName(dataNetworkType, null)
                    }
                    signalInfo.infoValue = networkTypeName
                } else {
                    signalInfo.unit = signalInfo.networkName
                    signalInfo.percent = cellularLevel
                }
                // Readings below -140 are clamped, so -152 is shown as -140, while -63 passes
                // through unchanged.
                signalInfo.signalValue = level.coerceAtLeast(-140).toFloat()
                // The dashes remain unless the active network is cellular and the checked slot's
                // last data state was DATA_CONNECTED; in that case the link bandwidth estimates
                // replace them.
                signalInfo.upValue = "-"
                signalInfo.downValue = "-"
                conMgr.getNetworkCapabilities(conMgr.activeNetwork)?.let { netCap ->
                    if (netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        val checkedId = binding.toggleGroup.checkedButtonId
                        if (checkedId == binding.btnSim1.id && slot0DataState == TelephonyManager.DATA_CONNECTED) {
                            // Kbps × 1000 gives bits per second, as a Long so fast links don't wrap.
                            signalInfo.downValue = formatBitrate(netCap.linkDownstreamBandwidthKbps * 1000L)
                            signalInfo.upValue = formatBitrate(netCap.linkUpstreamBandwidthKbps * 1000L)
                        } else if (checkedId == binding.btnSim2.id && slot1DataState == TelephonyManager.DATA_CONNECTED) {
                            signalInfo.downValue = formatBitrate(netCap.linkDownstreamBandwidthKbps * 1000L)
                            signalInfo.upValue = formatBitrate(netCap.linkUpstreamBandwidthKbps * 1000L)
                        }
                    }
                }
                binding.signalMeter.update(meterType, signalInfo)
            } else {
                binding.signalMeter.setCurrentValues(MeterData())
                signalChart.addValue(0)
            }
        }
    }

    // Bytes sent and received since the last sample, converted to per-second rates.
    @Synchronized
    private fun updateNetTraffic() {
        // Runs on the UI thread through chartTimer. elapsed is taken before the counters are read
        // and lastSampleTime is reset after, so each interval runs from the previous reset to this
        // one. Example: 3,000,000 more received bytes over 2.0 seconds gives an rx rate of
        // 1,500,000 bytes per second for the chart.
        val elapsed = System.nanoTime() - lastSampleTime
        val totalTxBytes = TrafficStats.getTotalTxBytes()
        val totalRxBytes = TrafficStats.getTotalRxBytes()
        lastSampleTime = System.nanoTime()
        val seconds = elapsed / 1E9
        elapsedSeconds += seconds
        totalElapsedSeconds += seconds
        val txRate = (totalTxBytes - lastTxBytes) / seconds
        val rxRate = (totalRxBytes - lastRxBytes) / seconds
        lastTxBytes = totalTxBytes
        lastRxBytes = totalRxBytes
        netTrafficChart.appendSample(rxRate, txRate)
    }

    /**
     * Called from the connectivity callback, which may run off the UI thread, so every view change
     * goes through runOnUiThread. Cellular and Bluetooth reset the panel and then restyle the
     * header; Wi-Fi fills the panel only when the supplicant state is COMPLETED; any other
     * transport just resets it.
     */
    private fun onNetworkTypeTick(transportType: Int) {
        when (transportType) {
            NetworkCapabilities.TRANSPORT_CELLULAR -> {
                showNoConnectionInfo()
                runOnUiThread { showCellularViews() }
            }
            NetworkCapabilities.TRANSPORT_WIFI -> {
                wifiInfo = wifiManager.connectionInfo
                if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
                    val dhcpInfo = wifiManager.dhcpInfo
                    runOnUiThread { showWifiConnectionViews(dhcpInfo) }
                    // The router name is looked up on a new thread after a 500 ms pause, and the
                    // result is posted back to the UI thread.
                    val routerIp = NetworkUtils.formatIpAddress(dhcpInfo.gateway)
                    Thread {
                        Thread.sleep(500L)
                        val routerName = HostUtils.getHostName(InetAddress.getByName(routerIp), routerIp)
                        runOnUiThread { showRouterName(routerName) }
                    }.start()
                }
            }
            NetworkCapabilities.TRANSPORT_BLUETOOTH -> {
                showNoConnectionInfo()
                runOnUiThread { showBluetoothViews() }
            }
            else -> showNoConnectionInfo()
        }
    }

    private fun showWifiConnectionViews(dhcpInfo: DhcpInfo) {
        val info = binding.connectionInfo
        info.txtLocalIp.text = NetworkUtils.formatIpAddress(dhcpInfo.ipAddress)
        info.txtGateway.text = NetworkUtils.formatIpAddress(dhcpInfo.gateway)
        val dns1 = NetworkUtils.formatIpAddress(dhcpInfo.dns1)
        val dns2 = NetworkUtils.formatIpAddress(dhcpInfo.dns2)
        info.txtDns1.text = if (dns1.equals("0.0.0.0", ignoreCase = true)) "" else dns1
        info.txtDns2.text = if (dns2.equals("0.0.0.0", ignoreCase = true)) "" else dns2
        info.headerView.setBackgroundColor(MaterialColors.getColor(this, R.attr.colorPrimary, Color.BLACK))
        info.imgNetworkIcon.setImageResource(R.drawable.ic_router_24)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val standard = NetworkUtils.getWifiStandard(applicationContext, wifiInfo.wifiStandard)
            info.txtWifiStandard.text = standard.first.toString()
        }
        info.txtSsid.text = NetworkUtils.formatSsid(wifiInfo.ssid, wifiInfo.frequency)
    }

    /**
     * A null or empty name falls back to a generic router label.
     */
    private fun showRouterName(routerName: String?) {
        if (!routerName.isNullOrEmpty()) {
            binding.connectionInfo.txtRouterName.text = routerName
        } else {
            binding.connectionInfo.txtRouterName.text = getString(R.string.txt_router)
        }
    }

    private fun showCellularViews() {
        val info = binding.connectionInfo
        info.imgNetworkIcon.setImageResource(R.drawable.ic_signal_tower)
        info.txtRouterName.text = getString(R.string.txt_bts)
        info.headerView.setBackgroundColor(MaterialColors.getColor(this, R.attr.colorPrimary, Color.BLACK))
    }

    private fun showBluetoothViews() {
        val info = binding.connectionInfo
        info.imgNetworkIcon.setImageResource(R.drawable.ic_baseline_bluetooth)
        info.txtRouterName.text = getString(R.string.txt_bluetooth)
        info.headerView.setBackgroundColor(MaterialColors.getColor(this, R.attr.colorPrimary, Color.BLACK))
    }

    private fun showWifiDetails() {
        val list = ArrayList<DetailItem>()
        val connectionInfo = wifiManager.connectionInfo
        val info = binding.connectionInfo
        var status = getString(R.string.txt_connected)
        val title: String
        if (connectionInfo.supplicantState == SupplicantState.COMPLETED) {
            title = info.txtSsid.text.toString()
            val publicIp = info.txtPublicIp.text.toString()
            if (publicIp != "0.0.0.0") {
                list.add(DetailItem(R.drawable.ic_frag_outline_public_24, getString(R.string.txt_ip_public), publicIp))
            }
            list.add(DetailItem(R.drawable.ic_frag_ip_24, getString(R.string.txt_ip), info.txtLocalIp.text.toString()))
            val dhcpInfo = wifiManager.dhcpInfo
            val dns1 = NetworkUtils.formatIpAddress(dhcpInfo.dns1)
            val dns2 = NetworkUtils.formatIpAddress(dhcpInfo.dns2)
            list.add(DetailItem(R.drawable.ic_frag_outline_dns_24, getString(R.string.txt_dns_1_2), "$dns1\n$dns2"))
            list.add(DetailItem(R.drawable.ic_frag_outline_router_24, info.txtRouterName.text.toString(), info.txtGateway.text.toString()))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val standard = NetworkUtils.getWifiStandard(applicationContext, connectionInfo.wifiStandard)
                list.add(DetailItem(R.drawable.ic_frag_outline_wifi_24, getString(R.string.txt_wifi_standard), "${standard.second}\n${standard.first}"))
            }
            list.add(DetailItem(R.drawable.ic_frag_outline_network_check_24, getString(R.string.txt_link_speed), "${connectionInfo.linkSpeed} Mbps"))
            list.add(DetailItem(R.drawable.ic_frag_signal_cellular_alt_24, getString(R.string.txt_signal),
                NetworkUtils.getSignalQuality(applicationContext, connectionInfo.rssi)))
        } else {
            list.add(DetailItem(R.drawable.ic_frag_outline_public_24, getString(R.string.txt_ip_public), info.txtPublicIp.text.toString()))
            status = getString(R.string.txt_disconnected)
            title = getString(R.string.txt_bts)
        }
        list.add(DetailItem(R.drawable.ic_frag_outline_info_24, getString(R.string.txt_status), status))
        WifiDetailsDialog().setData(title, list).show(supportFragmentManager, "wifi_dialog")
    }

/**
 * Prefers the user-set name in Settings.Global device_name, then the capitalized model, then the
 * manufacturer, then a generic string; any exception also yields the generic string.
 */
private fun getDeviceName(): String {
    return try {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        var deviceName = Settings.Global.getString(contentResolver, "device_name")
        if (!deviceName.isNullOrEmpty()) return deviceName

        deviceName = if (model.isNotEmpty()) NetworkUtils.capitalize(model)
        else if (manufacturer.isNotEmpty()) NetworkUtils.capitalize(manufacturer)
        else getString(R.string.txt_your_device)
        deviceName
    } catch (e: Exception) {
        getString(R.string.txt_your_device)
    }
}

/**
 * Picks the power of 1000 from the base-10 logarithm. For 2,500,000 bits, log10 ≈ 6.40, divided by
 * 3 ≈ 2.13, so group 2 gives 2.5 Mbps; 999 gives group 0 and 999 bps. Zero or negative input
 * returns the fixed 0.0 bps.
 */
private fun formatBitrate(bits: Long): String {
    if (bits <= 0) return "0.0 bps"
    val units = arrayOf("bps", "Kbps", "Mbps", "Gbps", "Tbps")
    val digitGroups = (log10(bits.toDouble()) / log10(1000.0)).toInt()
    val dec = DecimalFormat("#,##0.#")
    return "${dec.format(bits / 1000.0.pow(digitGroups))} ${units[digitGroups]}"
}

    /**
     * Matches Wi-Fi, cellular or Bluetooth networks; added transport types are alternatives, so a
     * network needs only one of them.
     */
    private fun buildNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            .build()
    }

    /**
     * Created at construction so that the same instance is registered in onStart and unregistered
     * in onStop.
     */
    private val networkCallback = createNetworkCallback()

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                LogUtils.d(TAG, "onConnectAvailable")
                onNetworkAvailable()
            }

            /**
             * Wi-Fi is checked before cellular and Bluetooth, so a network reporting several
             * transports is handled as Wi-Fi.
             */
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                super.onLinkPropertiesChanged(network, linkProperties)
                conMgr.getNetworkCapabilities(network)?.let { netCap ->
                    when {
                        netCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> { onNetworkTypeTick(NetworkCapabilities.TRANSPORT_WIFI) }
                        netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> { onNetworkTypeTick(NetworkCapabilities.TRANSPORT_CELLULAR) }
                        netCap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> { onNetworkTypeTick(NetworkCapabilities.TRANSPORT_BLUETOOTH) }
                    }
                }
            }

            /**
             * The panel is reset only when no Wi-Fi, cellular or Ethernet network remains active,
             * so losing one of two networks keeps the other's details.
             */
            override fun onLost(network: Network) {
                super.onLost(network)
                LogUtils.d(TAG, "onLostConnect")
                if (!hasActiveNetwork()) showNoConnectionInfo()
            }
        }
    }

    /**
     * The lock covers only starting the thread; each available network starts its own public-IP
     * fetch.
     */
    @Synchronized
    private fun onNetworkAvailable() {
        Thread { fetchPublicIp() }.start()
    }

    private fun fetchPublicIp() {
        try {
            val connection = URL("https://api.ipify.org").openConnection()
            connection.connectTimeout = 15000
            val reader = BufferedReader(InputStreamReader(connection.getInputStream()))
            val publicIp = reader.use { it.readLine() }
            runOnUiThread { showPublicIp(publicIp) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPublicIp(ip: String?) {
        binding.connectionInfo.txtPublicIp.text = ip
    }

    private fun showNoConnectionInfo() {
        runOnUiThread { showNoConnectionViews("0.0.0.0") }
    }

    /**
     * Clears every address field, refreshes the device name and switches the header to the
     * disconnected color and icon.
     */
    private fun showNoConnectionViews(ip: String) {
        val info = binding.connectionInfo
        info.txtLocalIp.text = ""
        info.txtGateway.text = ""
        info.txtRouterName.text = ""
        info.txtDns1.text = ""
        info.txtDns2.text = ""
        info.txtSsid.text = ""
        info.txtWifiStandard.text = ""
        info.txtDeviceName.text = getDeviceName()
        info.txtPublicIp.text = ip
        info.headerView.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorDisconnected))
        info.imgNetworkIcon.setImageResource(R.drawable.ic_no_signal)
    }

    /**
     * Posted to the main looper. After the delay (5 s by default, 7 s from onCreate) the ad
     * placeholder is hidden if it is still showing, whether or not an ad has loaded.
     */
    private fun scheduleBannerHide(delayMillis: Long = 5000L) {
        Handler(Looper.getMainLooper()).postDelayed({ hideBannerIfVisible() }, delayMillis)
    }

    /**
     * Handed to RequestConfiguration in onCreate as the ad SDK's test device IDs.
     */
    private val TEST_DEVICE_IDS = listOf(
        "D95CBDBF1A2CCD1B6766C3D9D2B99818",
        "33C61DE73F8EAEB87B9ECE6E920D98CC",
        "BFE9B22F734E9211E849773CF46CB6C9",
        "91F3027ADA6F5767E6E6C01DB2782A19",
        "2280679882CAE3D49081ED6AE5FC5994"
    )

    private fun hideBannerIfVisible() {
        if (isDestroyed) return
        if (binding.adPlaceholder.visibility == View.VISIBLE) runOnUiThread { hideBanner() }
    }

    private fun hideBanner() { binding.adPlaceholder.visibility = View.GONE }

    /**
     * The AdView is added before it has a size; loadBannerAd waits for a global layout pass so
     * that getAdBannerSize can read the container's measured width. The listener stays attached,
     * hence the adLoadStarted check in loadBannerAd.
     */
    private fun initAds() {
        adView = AdView(this)
        binding.adContainer.addView(adView)
        binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener { loadBannerAd() }
        scheduleBannerHide()
    }

    /**
     * Unit ID and size are set before loadAd; BannerAdListener hides the placeholder when loading
     * fails or the ad opens an overlay.
     */
    private fun loadBannerAd() {
        if (!adLoadStarted) {
            adLoadStarted = true
            adView?.adUnitId = getString(R.string.ads_banner)
            adView?.setAdSize(getAdBannerSize())
            val request = AdRequest.Builder().build()
            adView?.adListener = BannerAdListener(this)
            adView?.loadAd(request)
        }
    }

    /**
     * Converts the container width in pixels to dp for an anchored adaptive banner, using the
     * screen width while the container is unmeasured. Example: 1080 px at density 2.75 gives 392
     * dp.
     */
    private fun getAdBannerSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.adContainer.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Needs API 30 (R), the permission and no earlier registration. Each slot with an active
     * subscription gets its own manager and listener; listening is set even when neither slot had
     * one, so a SIM added later is picked up only after stopCellListeners clears the flag in
     * onStop.
     */
    private fun listenSubscriptionSignals() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !listening && hasPhoneStatePermission()) {
            val manager = getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            if (manager.getActiveSubscriptionInfoForSimSlotIndex(0) != null) {
                slot0TelephonyManager = telephonyManager.createForSubscriptionId(manager.getActiveSubscriptionInfoForSimSlotIndex(0).subscriptionId)
                slot0TelephonyManager?.listen(slot0Listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }
            if (manager.getActiveSubscriptionInfoForSimSlotIndex(1) != null) {
                slot1TelephonyManager = telephonyManager.createForSubscriptionId(manager.getActiveSubscriptionInfoForSimSlotIndex(1).subscriptionId)
                slot1TelephonyManager?.listen(slot1Listener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }
            listening = true
        }
    }

    /**
     * Unregisters through the same managers that were registered on; below API 30 nothing was
     * registered, so nothing is done.
     */
    private fun stopCellListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            slot0TelephonyManager?.listen(slot0Listener, PhoneStateListener.LISTEN_NONE)
            slot1TelephonyManager?.listen(slot1Listener, PhoneStateListener.LISTEN_NONE)
            listening = false
        }
    }

    /**
     * Each listener only records its slot's display info; the meter reads it on its next tick.
     */
    private val slot1Listener: PhoneStateListener = object : PhoneStateListener() {
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            super.onDisplayInfoChanged(telephonyDisplayInfo)
            updateDisplayInfo(1, telephonyDisplayInfo)
        }
    }

    private val slot0Listener: PhoneStateListener = object : PhoneStateListener() {
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            super.onDisplayInfoChanged(telephonyDisplayInfo)
            updateDisplayInfo(0, telephonyDisplayInfo)
        }
    }

    /**
     * The info from NetworkUtils.getDisplayNetworkInfo replaces the slot's previous value, which
     * is then passed to NetworkUtils whenever that slot's icon and type name are built.
     */
    private fun updateDisplayInfo(slot: Int, telephonyDisplayInfo: TelephonyDisplayInfo) {
        val info = NetworkUtils.getDisplayNetworkInfo(telephonyDisplayInfo)
        if (slot == 0) {
            slot0Info = info
        } else {
            slot1Info = info
        }
    }

    /**
     * Skipped on recreation and once rate_dialog is false. The first call only records the
     * first-launch time; a later launch asks the Play review flow once a day (86,400,000 ms) has
     * passed, so with a first launch at T, a launch at T + 25 h goes ahead. A finished flow and a
     * failed request both set rate_dialog false, so no later launch asks again.
     */
    private fun maybeRequestReview(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        if (!pref.getBoolean("rate_dialog", true)) {
            LogUtils.d(TAG, "return loadRatingFlow")
            return
        }
        val dateFirstLaunch = pref.getLong("date_first_launch", 0L)
        val curDateTime = System.currentTimeMillis()
        if (dateFirstLaunch == 0L) {
            val editor = pref.edit()
            editor.putLong("date_first_launch", curDateTime)
            editor.apply()
            return
        }
        val minRatingTime = 1000L * 60 * 60 * 24
        if (curDateTime >= dateFirstLaunch + minRatingTime) {
            val reviewManager = ReviewManagerFactory.create(applicationContext)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val flow = reviewManager.launchReviewFlow(this, task.result)
                    flow.addOnCompleteListener { onReviewFinished() }
                } else {
                    val edit = pref.edit()
                    edit.putBoolean("rate_dialog", false)
                    edit.apply()
                    LogUtils.d(TAG, task.exception?.stackTrace.toString())
                }
            }
        } else {
            LogUtils.d(TAG, "curDateTime: $curDateTime < dateFirstLaunch")
        }
    }

    private fun onReviewFinished() {
        val edit = pref.edit()
        edit.putBoolean("rate_dialog", false)
        edit.apply()
    }

    /**
     * The banner shows on each launch until its close button is tapped, which stores pref_noti
     * false.
     */
    private fun setupNotificationBanner() {
        if (pref.getBoolean("pref_noti", true)) {
            binding.notificationBar.container.visibility = View.VISIBLE
            binding.notificationBar.btnClose.setOnClickListener {
                val edit = pref.edit()
                edit.putBoolean("pref_noti", false)
                edit.apply()
                binding.notificationBar.container.visibility = View.GONE
            }
        }
    }

    /**
     * Wi-Fi clears the chart and resets the meter type. With the permission, each SIM button takes
     * its class from the tag that updateSignalMeter stored, falling back to CLASS_2G while no tag
     * is set, and points curTelephonyManager at that slot's subscription; a slot without an active
     * subscription returns early after meterType has already been set.
     */
    private fun initToggleButtons() {
        LogUtils.d(TAG, "initToggleButton")
        binding.btnWifi.setOnClickListener { signalChart.clear(); meterType = NetworkType.WIFI; binding.signalMeter.setMeterType(meterType) }
        if (hasPhoneStatePermission()) {
            binding.btnSim1.setOnClickListener {
                meterType = try { binding.btnSim1.tag as NetworkType } catch (e: NullPointerException) { NetworkType.CLASS_2G }
                if (hasPhoneStatePermission()) {
                    val subscriptionManager = getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                    curTelephonyManager = telephonyManager.createForSubscriptionId((subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0) ?: return@setOnClickListener).subscriptionId)
                    signalChart.clear()
                    networkOperatorName = curTelephonyManager.networkOperatorName
                    dataNetworkType = curTelephonyManager.dataNetworkType
                    binding.signalMeter.setMeterType(meterType)
                }
            }
            binding.btnSim2.setOnClickListener {
                meterType = try { binding.btnSim2.tag as NetworkType } catch (e: NullPointerException) { NetworkType.CLASS_2G }
                if (hasPhoneStatePermission()) {
                    val subscriptionManager = getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                    curTelephonyManager = telephonyManager.createForSubscriptionId((subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1) ?: return@setOnClickListener).subscriptionId)
                    signalChart.clear()
                    networkOperatorName = curTelephonyManager.networkOperatorName
                    dataNetworkType = curTelephonyManager.dataNetworkType
                    binding.signalMeter.setMeterType(meterType)
                }
            }
            binding.btnSim1.visibility = View.VISIBLE
            binding.btnSim2.visibility = View.VISIBLE
            binding.btnPermission.visibility = View.GONE
        } else {
            // Without the permission only SIM1 is offered, bound to the default manager, and the
            // permission button reopens the cancelable explanation dialog; if the SIM is not
            // ready, no SIM button shows.
            if (curTelephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                binding.btnSim1.setOnClickListener { meterType = try { binding.btnSim1.tag as NetworkType } catch (e: NullPointerException) { NetworkType.CLASS_2G }; signalChart.clear(); networkOperatorName = curTelephonyManager.networkOperatorName; dataNetworkType = NetworkUtils.getSignalType(curTelephonyManager.signalStrength); binding.signalMeter.update(meterType, MeterData()) }
                binding.btnSim2.visibility = View.GONE
                binding.btnPermission.visibility = View.VISIBLE
                binding.btnPermission.setOnClickListener { showPermissionDialog(true) }
            } else {
                binding.btnSim1.visibility = View.GONE
                binding.btnSim2.visibility = View.GONE
                binding.btnPermission.visibility = View.VISIBLE
                binding.btnPermission.setOnClickListener { showPermissionDialog(true) }
            }
        }
    }

    /**
     * The detail-mode button starts checked to match detailMode's initial true, and each tap keeps
     * the field, the button and the meter in step.
     */
    private fun initDrawerButtons() {
        binding.btnMenu.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
            else binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.btnDetailMode.setOnClickListener { detailMode = !detailMode; binding.btnDetailMode.isChecked = detailMode; binding.signalMeter.detailMode = detailMode }
        binding.btnDetailMode.isChecked = true
    }

    /**
     * Counts Wi-Fi, cellular or Ethernet; a missing active network or missing capabilities gives
     * false.
     */
    fun hasActiveNetwork(): Boolean {
        val net = conMgr.activeNetwork ?: return false
        return conMgr.getNetworkCapabilities(net)?.let { nc ->
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Every item closes the drawer and returns true, which marks the selection as handled; an
     * unknown ID only closes the drawer.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_network_info -> startActivity(Intent(this, NetworkInfoActivity::class.java))
            R.id.action_other -> StoreUtils(applicationContext, true).openOtherApps()
            R.id.action_settings -> settingsLauncher.launch(Intent(this, SettingsActivity::class.java))
            R.id.action_share -> StoreUtils(applicationContext, true).shareApp()
            R.id.action_upgrade -> StoreUtils(applicationContext, true).openUpgrade()
            R.id.action_wifi_roaming -> startActivity(Intent(this, WiFiRoamingActivity::class.java))
            R.id.action_faq -> startActivity(Intent(this, FaqActivity::class.java))
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Registered at construction, before the activity starts, as the result API requires; the
     * result is only logged.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            LogUtils.d(TAG, "Activity Result OK")
        }
    }

    /**
     * Back first closes an open drawer and only otherwise leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START) else super.onBackPressed()
    }

    /**
     * Order matters here. binding must exist before the consent callback can build ads and before
     * any view is touched, and the managers and charts must exist before onStart registers the
     * callback and onResume starts the timers. The test-device configuration is applied before
     * consent is gathered and before any ad request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.navView.setNavigationItemSelectedListener(this)

        val config: RequestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(TEST_DEVICE_IDS).build()
        MobileAds.setRequestConfiguration(config)

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(this)
        googleMobileAdsConsentManager.gatherConsent { formError ->
            if (formError != null) {
                LogUtils.d(TAG, "${formError.errorCode}: ${formError.message}")
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            }
        }

        pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The signal animation drawable is cast once here, and setAnimating relies on it.
        frameAnimation = binding.connectionInfo.imgSignalAnimation.drawable as AnimationDrawable
        conMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Until a SIM button is chosen, the default manager serves the cell readings.
        curTelephonyManager = telephonyManager
        signalChart = SignalChart(this, binding)
        netTrafficChart = OverlayChartController(this, binding)
        binding.connectionInfo.btnDetails.setOnClickListener { showWifiDetails() }
        setupNotificationBanner()
        initDrawerButtons()
        // Show the disconnected state until the network callback reports a connection
        showNoConnectionInfo()

        maybeRequestReview(savedInstanceState)
        showFirstOpenDialog()

        scheduleBannerHide(7000)
    }

    /**
     * adView is null when ads were never initialized, and then nothing is destroyed.
     */
    override fun onDestroy() { adView?.destroy(); super.onDestroy() }

    /**
     * Timers are cancelled so that no meter or traffic update runs while paused; any exception
     * from cancelling is printed and ignored.
     */
    override fun onPause() {
        adView?.pause()
        try { chartTimer.cancel(); chartTimer.purge(); mainTimer.cancel(); mainTimer.purge() } catch (e: Exception) { e.printStackTrace() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // The meter starts after 300 ms and repeats every 3 s, and the traffic sampler starts
        // after 100 ms and repeats every 2 s; both timer threads post their work to the UI thread.
        mainTimer = Timer().apply { schedule(object : TimerTask() { override fun run() { runOnUiThread { updateSignalMeter() } } }, 300, 3000) }
        chartTimer = Timer().apply { schedule(object : TimerTask() { override fun run() { runOnUiThread { updateNetTraffic() } } }, 100, 2000) }
    }

    /**
     * Resets the panel, then registers the callback, which reports networks that already match;
     * the slot listeners start only when the permission is already held.
     */
    override fun onStart() {
        super.onStart()
        showNoConnectionInfo()
        conMgr.registerNetworkCallback(buildNetworkRequest(), networkCallback)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) listenSubscriptionSignals()
    }

    /**
     * Undoes onStart's registration and stops the slot listeners; exceptions are swallowed, and
     * one from unregistering skips stopCellListeners.
     */
    override fun onStop() {
        try { conMgr.unregisterNetworkCallback(networkCallback); stopCellListeners() } catch (e: Exception) { /* no-op */ }
        super.onStop()
    }
}
