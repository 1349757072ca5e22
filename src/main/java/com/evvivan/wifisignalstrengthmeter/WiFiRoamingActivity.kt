/*
 * Shows live Wi-Fi details and keeps a running log of Wi-Fi connect, roam and disconnect events,
 * but only once fine-location permission is granted and location is on. A ConnectivityManager
 * callback, registered in onStart, sends link-property changes to connectToNetwork and disconnects
 * to onLost. Each of these appends a RoamingEvent to roamingEvents, which is the same list
 * ConnectionAdapter displays, while currentNetwork tracks which network the last connect row
 * belongs to. A Timer started in onResume and cancelled in onPause polls WifiManager every three
 * seconds to update the signal meter. An empty-state view covers the screen while permission or
 * the location service is missing, and a banner ad loads once after the first layout.
 */
package com.evvivan.wifisignalstrengthmeter

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask

import unnamed.ActivityWifiRoamingBinding
import unnamed.DialogLocationPermissionBinding
import unnamed.ItemRoamingEventBinding
import unnamed.NetworkClass as NetworkType
import unnamed.NetworkUtils
import unnamed.RoamingEvent

class WiFiRoamingActivity : AppCompatActivity() {

    /**
     * Replaced by a fresh Timer on each onResume, because a cancelled java.util.Timer cannot
     * schedule tasks again.
     */
    private lateinit var mainTimer: Timer
    /**
     * Network whose connect row was logged last; connectToNetwork skips repeated calls for it, and
     * onLost only logs a disconnect when the lost network equals it and then resets it to null.
     */
    var currentNetwork: Network? = null
    private lateinit var connMgr: ConnectivityManager
    private lateinit var wrAdapter: ConnectionAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var preferences: SharedPreferences
    private lateinit var adView: AdView
    private var adLoaded = false
    /**
     * Overwritten by both connectToNetwork and refreshSignalStrength, then read by the display
     * methods they post through runOnUiThread.
     */
    private lateinit var wifiInfo: WifiInfo
    private lateinit var wifiManager: WifiManager
    /**
     * Built once with the activity so that register and unregister receive the very same callback
     * object.
     */
    private val networkCallback = createNetworkCallback()
    /**
     * registerForActivityResult has to run before the activity is started, hence a field
     * initializer; the granted flag goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission())
    {
        onPermissionResult(it)
    }

    lateinit var binding: ActivityWifiRoamingBinding
    /**
     * Append-only log shared by reference with ConnectionAdapter, so appending here and notifying
     * the adapter is all it takes to show a new row.
     */
    val roamingEvents: ArrayList<RoamingEvent> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiRoamingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        binding.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
        setupAds()
        connMgr = getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
        wifiManager = applicationContext.getSystemService(
            Context.WIFI_SERVICE) as WifiManager
        setupRecyclerView()
        binding.emptyStateView.setOnClickListener { onRefreshClick(it) }
        // Puts placeholders in the info fields before any network is known.
        clearInfo()
        // With permission and location both available the empty state is hidden; otherwise
        // permission is requested, either directly or through the explanation dialog.
        if (isLocationEnabled && hasLocationPermission) hideEmptyState()
        else requestLocationPermission()
    }

    override fun onDestroy()
    {
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause()
    {
        adView.pause()

        // Before the first onResume mainTimer is uninitialized and touching it throws; the catch
        // lets the pause continue. cancel stops future runs and purge removes the cancelled task
        // from the queue.
        try
        {
            mainTimer.cancel()
            mainTimer.purge()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

        super.onPause()
    }

    override fun onResume()
    {
        super.onResume()
        adView.resume()

        val timerTask: TimerTask = object : TimerTask()
        {
            override fun run()
            {
                // TimerTask runs on the timer's own background thread, so the refresh is handed to
                // the UI thread.
                runOnUiThread { refreshSignalStrength() }
            }
        }

        mainTimer = Timer()
        // First run after 300 ms, then every 3000 ms until onPause cancels the timer.
        mainTimer.schedule(timerTask, 300, 3000)
        // When the location service is switched off or the permission is missing, the empty state
        // returns on resume.
        if (isLocationEnabled && hasLocationPermission)
        {
            if (binding.emptyStateView.visibility == View.VISIBLE)
                hideEmptyState()
        }
        else if (binding.emptyStateView.visibility == View.GONE)
            showEmptyState()
    }

    // Registered here, not in onResume, so a pause and resume without a stop (such as the
    // permission prompt) does not register the same callback twice.
    override fun onStart()
    {
        super.onStart()
        connMgr.registerNetworkCallback(buildNetworkRequest(),
            networkCallback)
    }

    override fun onStop()
    {
        // Unregistering a callback that is not registered throws; the exception is printed so
        // onStop still reaches super.
        try
        {
            connMgr.unregisterNetworkCallback(networkCallback)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Wall-clock time stamp for a log row in 24-hour form, for example 14:05:09.
     */
    private val currentTimeString: String
        get()
        {
            val dateTime = LocalDateTime.now()
            val format = DateTimeFormatter.ofPattern("HH:mm:ss")
            return dateTime.format(format)
        }

    private fun getAdSize(): AdSize
    {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // Adaptive banners take a width in dp: a container 1080 px wide at density 2.75 gives 392
        // dp. Before layout the container width is 0, so the screen width is used instead.
        var adWidthPixels = binding.adContainer.width
            .toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels
            .toFloat()

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun setupAds()
    {
        adView = AdView(this)
        binding.adContainer.addView(adView)
        // Global layout fires on every layout pass; loadBannerAd guards with adLoaded, so the ad
        // is requested once, after the container has a real width for getAdSize.
        binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            loadBannerAd()
        }
        // If the placeholder is still visible after 5000 milliseconds,
        // hide it
        Handler(Looper.getMainLooper()).postDelayed({
            hideAdDelayed()
        }, 5000L)
    }

    private fun loadBannerAd()
    {
        if (!adLoaded)
        {
            // Set before the request starts, so later layout passes never start a second load,
            // even if this one fails.
            adLoaded = true
            adView.setAdUnitId(getString(R.string.ads_banner))
            adView.setAdSize(getAdSize())
            adView.setAdListener(AdLoadListener(this))
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun hideAdDelayed()
    {
        // The delayed post can run after the activity is gone, so views are only touched while it
        // still exists.
        if (isDestroyed) return
        if (binding.adPlaceholder.visibility == View.VISIBLE)
            runOnUiThread { hideAdBanner() }
    }

    private fun hideAdBanner()
    {
        binding.adPlaceholder.visibility = View.GONE
    }

    private fun setupRecyclerView()
    {
        linearLayoutManager = LinearLayoutManager(this)
        // The reversed layout lists the last appended event first, so the newest roam sits at the
        // top.
        linearLayoutManager.setReverseLayout(true)
        linearLayoutManager.setStackFromEnd(true)

        // Add an adapter to the recycler view
        wrAdapter = ConnectionAdapter(applicationContext, roamingEvents)
        binding.recyclerView.apply{
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = wrAdapter
        }
    }

    /**
     * Evaluated again on each access, so every check reflects changes the user made in settings
     * while away.
     */
    private val isLocationEnabled: Boolean get() =
        LocationManagerCompat.isLocationEnabled(applicationContext.getSystemService(
            Context.LOCATION_SERVICE) as LocationManager)

    private val hasLocationPermission: Boolean get() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    private fun buildNetworkRequest(): NetworkRequest
    {
        // Only networks with Wi-Fi transport reach the callback.
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    }

    /**
     * The methods reached from here post their view changes through runOnUiThread rather than
     * touching views directly.
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback
    {
        return object : ConnectivityManager.NetworkCallback()
        {
            override fun onAvailable(network: Network)
            {
                super.onAvailable(network)
            }

            override fun onLinkPropertiesChanged(network: Network,
                                                 linkProperties: LinkProperties)
            {
                super.onLinkPropertiesChanged(network, linkProperties)
                // Logging is driven by link-property changes; because connectToNetwork ignores
                // currentNetwork, a network whose properties change several times is logged once.
                connectToNetwork(network)
            }

            override fun onLost(network: Network)
            {
                super.onLost(network)
                val current = currentNetwork
                // Losing any Wi-Fi network other than the one last logged is ignored.
                if (current != null && current == network)
                {
                    currentNetwork = null
                    clearInfo()
                    // Takes the SSID and BSSID from the first row logged under this network id, so
                    // the disconnect row can name what was lost; with no such row both are empty.
                    val prev = findEntry(network.toString())
                    // If that BSSID is the fixed 02:00:00:00:00:00 value, the empty state is shown
                    // and no disconnect row is added.
                    if (prev.second.equals("02:00:00:00:00:00",
                            ignoreCase = true))
                    {
                        showEmptyState()
                        return
                    }

                    // Add entry to our list
                    val entry = RoamingEvent(
                        network.toString(),
                        getString(R.string.txt_disconnected),
                        prev.first,
                        prev.second,
                        prev.second,
                        currentTimeString
                    )
                    roamingEvents.add(entry)
                    refreshList()
                }
            }
        }
    }

    private fun refreshList()
    {
        // An empty list has no inserted row to announce.
        if (roamingEvents.size == 0) return
        if (!binding.recyclerView.isComputingLayout)
            runOnUiThread { notifyListChanged() }
    }

    private fun notifyListChanged()
    {
        // Only the last index is announced as inserted, which matches roamingEvents being
        // append-only.
        wrAdapter.notifyItemInserted(roamingEvents.size - 1)
        binding.recyclerView.smoothScrollToPosition(wrAdapter.itemCount)
    }

    /**
     * Linear search returning the first row whose networkId matches. With no match it returns two
     * empty strings; this includes the text "null" that a null currentNetwork yields through
     * toString.
     */
    private fun findEntry(id: String): Pair<String, String>
    {
        for (entry in roamingEvents)
            if (entry.networkId == id)
                return Pair(entry.ssid, entry.bssid)
        return Pair("", "")
    }

    private fun showEmptyState()
    {
        // Callers include the network callback, so the view change is posted to the UI thread.
        runOnUiThread { showEmptyStateOnUi() }
    }

    private fun showEmptyStateOnUi()
    {
        binding.emptyStateView.visibility = View.VISIBLE
        binding.emptyStateAnimation.playAnimation()
    }

    private fun hideEmptyState()
    {
        runOnUiThread { hideEmptyStateOnUi() }
    }

    private fun hideEmptyStateOnUi()
    {
        binding.emptyStateView.visibility = View.GONE
        binding.emptyStateAnimation.pauseAnimation()
    }

    private fun requestLocationPermission()
    {
        // After an earlier refusal, the explanation dialog comes first and cannot be cancelled;
        // otherwise the system prompt opens straight away.
        if (shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION))
            showLocationDialog(false)
        else permissionLauncher.launch(
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun onNavigateBack(view: View)
    {
        onBackPressed()
    }

    private fun onRefreshClick(view: View)
    {
        // Tapping the empty state reopens the dialog, this time with a cancel button wired.
        showLocationDialog(true)
    }

    private fun onPermissionResult(granted: Boolean)
    {
        // Needs both the grant and the location service; if either is missing the empty state is
        // shown.
        if (granted && isLocationEnabled)
        {
            hideEmptyState()
            try
            {
                // If nothing has been recorded yet, add the active network manually
                if (roamingEvents.size == 0) connectToNetwork(
                    connMgr.activeNetwork)
            }
            catch (ignored: Exception) {}
        }
        else showEmptyState()
        // A denial shows the empty state and the denied dialog together.
        if (!granted) showPermissionDeniedDialog()
    }

    private fun showPermissionDeniedDialog()
    {
        val dialog = Dialog(this, R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_permission_denied)
        // Touching outside does not close it; only the OK button does.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<Button>(R.id.btnOK).setOnClickListener {
            onDismissClick(dialog, it)
        }
        dialog.show()
    }

    private fun onDismissClick(dialog: Dialog, view: View)
    {
        dialog.dismiss()
    }

    private fun showLocationDialog(cancelable: Boolean)
    {
        val dialog = Dialog(this, R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogLocationPermissionBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        // Only the location-permission and location-service rows are shown, and their check boxes
        // reflect the current state.
        dialogBinding.extraPermissionHeader.visibility = View.GONE
        dialogBinding.extraPermissionHint.visibility = View.GONE
        dialogBinding.extraPermissionRow.visibility = View.GONE
        dialogBinding.rowLocationPermission.visibility = View.VISIBLE
        dialogBinding.rowLocationService.visibility = View.VISIBLE
        dialogBinding.cbLocationPermission.isChecked = hasLocationPermission
        dialogBinding.cbLocationService.isChecked = isLocationEnabled
        dialogBinding.btnGrant.setOnClickListener {
            onGrantClick(dialog, it)
        }
        // When the dialog is not cancelable, only the grant button gets a listener.
        if (cancelable)
        {
            dialogBinding.btnCancel.setOnClickListener {
                onCancelClick(dialog, it)
            }
            dialogBinding.btnCancel.visibility = View.VISIBLE
        }
        dialog.show()
    }

    private fun onGrantClick(dialog: Dialog, view: View)
    {
        dialog.dismiss()
        permissionLauncher.launch(
            Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun onCancelClick(dialog: Dialog, view: View)
    {
        dialog.dismiss()
    }

    private fun connectToNetwork(network: Network?)
    {
        // Returns early on null and on a repeat for currentNetwork, so each network adds at most
        // one connect row while it stays current.
        if (network == null) return
        if (currentNetwork == network) return
        // Reads WifiManager's current state rather than anything tied to network; the info fields
        // are updated even when the BSSID checks below stop the logging.
        val dhcpInfo = wifiManager.dhcpInfo
        wifiInfo = wifiManager.connectionInfo
        runOnUiThread { showNetworkInfo(dhcpInfo) }
        // With no BSSID, or with the fixed 02:00:00:00:00:00 value, the empty state is shown,
        // nothing is logged and currentNetwork is left unchanged.
        if (wifiInfo.bssid == null)
        {
            showEmptyState()
            return
        }
        val bssid = wifiInfo.bssid
        if (bssid.equals("02:00:00:00:00:00",
                ignoreCase = true)
        )
        {
            showEmptyState()
            return
        }
        val prev = findEntry(currentNetwork.toString())
        // Roam path: if the row for currentNetwork has BSSID aa:aa:aa:aa:aa:aa and the new BSSID
        // is bb:bb:bb:bb:bb:bb, this gives "aa:aa:aa:aa:aa:aa -> bb:bb:bb:bb:bb:bb"; with no
        // earlier row it is just the new BSSID.
        val qualifier = if (prev.second.isNotEmpty()) "${prev.second} -> $bssid" else bssid

        // Add entry to our list
        val entry = RoamingEvent(
            network.toString(),
            getString(R.string.txt_connected),
            wifiInfo.ssid.replace("\"", ""),
            wifiInfo.bssid,
            qualifier,
            currentTimeString
        )
        roamingEvents.add(entry)
        refreshList()
        // Updated last so that findEntry above still looked up the previous network.
        currentNetwork = network
    }

    private fun showNetworkInfo(info: DhcpInfo)
    {
        // Uses the wifiInfo field, which was set just before this was posted.
        binding.txtSsid.text = NetworkUtils.formatSsid(wifiInfo.ssid, wifiInfo.frequency)
        binding.txtIpAddress.text = NetworkUtils.formatIpAddress(info.ipAddress)
    }

    private fun clearInfo()
    {
        runOnUiThread { clearInfoOnUi() }
    }

    private fun clearInfoOnUi()
    {
        // Placeholder values shown while no network is logged as connected.
        binding.signalMeter.progressSignal.progress = 0
        binding.signalMeter.txtSignalPercent.text = "0%"
        binding.txtRssi.text = "-"
        binding.txtSsid.text = "-"
        binding.txtLinkSpeed.text = "-"
        binding.txtIpAddress.text = "-"
    }

    private fun refreshSignalStrength()
    {
        wifiInfo = wifiManager.connectionInfo
        // Only updates once the supplicant reports a completed association; otherwise the meter
        // keeps its last values or the placeholders from clearInfo.
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED)
        {
            val percentage = NetworkUtils.getSignalPercent(NetworkType
                .WIFI, wifiInfo.rssi)
            runOnUiThread { showSignalOnUi(percentage) }
        }
    }

    private fun showSignalOnUi(percentage: Int)
    {
        binding.signalMeter.progressSignal.progress = percentage
        binding.signalMeter.txtSignalPercent.text = "$percentage%"
        // RSSI and link speed are read from the wifiInfo field when this runs on the UI thread.
        binding.txtRssi.text = wifiInfo.rssi.toString()
        binding.txtLinkSpeed.text = getString(R.string.str_link_speed,
            wifiInfo.linkSpeed.toString())
    }

    /**
     * Hides the placeholder when loading fails or when the ad is opened; both handlers first check
     * that the activity still exists.
     */
    private class AdLoadListener(private val activity: WiFiRoamingActivity)
        : AdListener()
    {
        override fun onAdFailedToLoad(error: LoadAdError)
        {
            if (activity.isDestroyed) return
            activity.binding.adPlaceholder.visibility = View.GONE
        }

        override fun onAdOpened()
        {
            super.onAdOpened()
            if (activity.isDestroyed) return
            activity.binding.adPlaceholder.visibility = View.GONE
        }
    }

    class ConnectionAdapter(context: Context,
                            private val items: List<RoamingEvent>)
        : RecyclerView.Adapter<ConnectionAdapter.EntryViewHolder>()
    {
        /**
         * Read once per adapter, so bind only compares and colours each row without looking up
         * resources.
         */
        val disconnectedText: String =
            context.getString(R.string.txt_disconnected)
        val disconnectedColor: Int =
            context.getColor(R.color.colorDisconnected)

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): EntryViewHolder
        {
            return EntryViewHolder(ItemRoamingEventBinding
                .inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: EntryViewHolder,
                                      position: Int)
        {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int
        {
            return items.size
        }

        inner class EntryViewHolder(private val binding: ItemRoamingEventBinding)
            : RecyclerView.ViewHolder(binding.root)
        {
            /**
             * Captured from the freshly inflated row before any bind, so it keeps the layout's own
             * colours for restoring on recycled rows.
             */
            private val normalColors = binding.txtStatus.textColors

            fun bind(item: RoamingEvent)
            {
                // Determine if the current item is the "disconnection" entry
                if (item.status.equals(disconnectedText, ignoreCase = true))
                {
                    // Highlight disconnection entries
                    binding.txtStatus.setTextColor(disconnectedColor)
                    binding.imgStatus.setColorFilter(disconnectedColor)
                }
                else
                {
                    // A recycled row may still carry the highlight: restore it
                    binding.txtStatus.setTextColor(normalColors)
                    binding.imgStatus.clearColorFilter()
                }
                // Update our TextView's
                binding.txtStatus.text = item.status
                binding.txtTime.text = item.time
                binding.txtSsid.text = item.ssid
                binding.txtRoamPath.text = item.roamPath
            }

        }
    }
}
