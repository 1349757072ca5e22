/*
 * Drives MainActivity under Robolectric with faked Wi-Fi, telephony, connectivity and traffic
 * services, then checks the meter, charts, connection panel, dialogs, drawer, stored preferences
 * and ad container. Tests set shadow state before start() builds the activity, because the
 * activity reads these services while starting and on its timer ticks. Those timers run on real
 * threads and post to the main looper, so runUntil keeps sleeping and idling the looper until a
 * condition holds or time runs out. quietStart and stop bracket each test, and start() tears down
 * any earlier activity so only one is live.
 */
package com.evvivan.wifisignalstrengthmeter

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.evvivan.wifisignalstrengthmeter.ui.speedview.MeterView
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.MeterData
import unnamed.NetworkClass
import unnamed.WifiDetailsDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val cm = app.getSystemService(ConnectivityManager::class.java)
    /**
     * Kept so stop() and the next start() can pause, stop and destroy the running activity. It is
     * null until the first start().
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun quietStart() {
        // Past the first-open notice and the first-launch date; the public-IP fetch meets a closed
        // loopback proxy, so it fails without leaving the host.
        prefs.edit().putBoolean("pref_first_open_notify", false).putLong("date_first_launch", System.currentTimeMillis()).commit()
        // This is a JVM-wide system property, so stop() must clear it before other tests run.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
    }

    @After
    fun stop() {
        // The ?. chain skips teardown in tests that never called start().
        controller?.pause()?.stop()?.destroy()
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    private fun start(): MainActivity {
        // Destroys the previous activity first. A test that starts twice then checks what a fresh
        // activity reads back from the stored preferences.
        controller?.pause()?.stop()?.destroy()
        // setup() runs create, start, postCreate, resume and visible. The first layout pass and
        // any dialog shown on start therefore happen before start() returns.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    /** Runs the ticks that the activity's timers (real threads) post, until [done] or [ms] pass. */
    private fun runUntil(ms: Long = 4000, done: () -> Boolean) {
        // The deadline uses wall time because the ticks come from real threads, not from the
        // paused looper clock. If done never holds, the loop just ends and the asserts that follow
        // report the failure.
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            // Sleeping lets the timer threads post their work, and idle() then runs it on the main
            // looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Lets the drawer slide: Robolectric draws no frames, so each frame's computeScroll is run here. */
    private fun frames(a: MainActivity) = repeat(40) {
        // Each 16 ms step moves the looper clock by about one frame so the drawer's scroller
        // advances. Forty steps give 640 ms of animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        a.binding.drawerLayout.computeScroll()
    }

    private fun wifi(state: SupplicantState): WifiInfo {
        val info = ShadowWifiInfo.newInstance()
        // The connection the Wi-Fi asserts expect: -60 dBm at 2437 MHz (channel 6) with a 144 Mbps
        // link speed.
        shadowOf(info).apply { setSupplicantState(state); setRssi(-60); setFrequency(2437); setLinkSpeed(144); setSSID("Home") }
        // Standard 6 is shown as "WiFi 6" together with the ax standard string.
        info.wifiStandard = 6
        val manager = app.getSystemService(WifiManager::class.java)
        shadowOf(manager).setConnectionInfo(info)
        // Loopback only: 127.0.0.2 here, router 127.0.0.1, DNS 127.0.0.3 and none.
        shadowOf(manager).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0200007F; gateway = 0x0100007F; dns1 = 0x0300007F })
        // Returned so a test can change the supplicant state on the same object the activity keeps
        // reading.
        return info
    }

    /**
     * Reads MeterView's private meterData by reflection, which is the data last handed to the
     * meter. Tests can then compare whole MeterData values.
     */
    private fun meter(a: MainActivity): MeterData =
        MeterView::class.java.getDeclaredField("meterData").apply { isAccessible = true }.get(a.binding.signalMeter) as MeterData

    private fun signalLevels(a: MainActivity): List<Float> {
        // Data set 0 of the signal chart. Each y value is a level pushed by a tick.
        val set = a.binding.signalChart.data.getDataSetByIndex(0)
        return (0 until set.entryCount).map { set.getEntryForIndex(it).y }
    }

    /**
     * Capabilities with one transport type, for the shadow ConnectivityManager to report for a
     * network.
     */
    private fun caps(transport: Int) = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun wifiTickShowsReadingAndClearsWhenNotCompleted() {
        val info = wifi(SupplicantState.COMPLETED)
        val a = start()
        // Until the first Wi-Fi tick the meter still holds its initial data.
        runUntil { meter(a).signalValue == -60f }
        // The whole reading built from the faked connection, including the 57 percent level that
        // the chart also receives below.
        assertEquals(MeterData(a.getString(R.string.txt_channel) + " 6", "dBm", "RSSI", "144 Mbps", 2437, -60f, 57), meter(a))
        assertEquals("Home (2.4Ghz)", a.binding.connectionInfo.txtSsid.text.toString())
        assertEquals(57f, signalLevels(a).last())

        // Any state other than COMPLETED should make the next tick reset the meter to a default
        // MeterData and push 0 to the chart.
        shadowOf(info).setSupplicantState(SupplicantState.ASSOCIATING)
        // Frequency drops to 0 only once the reset has been applied.
        runUntil { meter(a).frequency == 0 }
        assertEquals(MeterData(), meter(a))
        assertEquals(0f, signalLevels(a).last())
    }

    @Test
    fun firstOpenNoticeThenRequestAndDenialHideSimButtons() {
        // Overrides quietStart so the first-open notice appears on start.
        prefs.edit().putBoolean("pref_first_open_notify", true).commit()
        val a = start()
        val notice = latestDialog()
        assertEquals(View.GONE, notice.findViewById<View>(R.id.cb_phone).visibility)
        // OK stores that the notice was seen and then asks for READ_PHONE_STATE.
        notice.findViewById<View>(R.id.btnOK).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("pref_first_open_notify", true))

        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions.toList())
        // Robolectric answers no system permission dialog, so the denial is fed to the activity
        // directly.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // After denial a dialog is shown that has an OK button but no phone checkbox.
        assertTrue(latestDialog().findViewById<TextView>(R.id.btnOK) != null && latestDialog().findViewById<View>(R.id.cb_phone) == null)
        // The order is SIM 1, SIM 2, then the permission button. Without the permission, only the
        // permission button stays visible.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(a.binding.btnSim1, a.binding.btnSim2, a.binding.btnPermission).map { it.visibility })

        // The permission button explains again, with a way out, and OK asks the system once more.
        a.binding.btnPermission.performClick()
        val again = latestDialog()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.btnCancel).visibility)
        again.findViewById<View>(R.id.btnOK).performClick()
        // A new request object shows that OK asked the system again rather than only closing the
        // dialog.
        assertNotSame(request, shadowOf(a).lastRequestedPermission)
    }

    @Test
    fun rationaleDialogComesBeforeAskingAgain() {
        // When the system says a rationale is due, the activity shows its explanation before
        // requesting anything.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
        val a = start()
        val dialog = latestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        // Nothing has been requested while the rationale is on screen.
        assertEquals(null, shadowOf(a).lastRequestedPermission)
        dialog.findViewById<View>(R.id.btnOK).performClick()
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(a).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun simTickShowsDbmUnitOperatorTypeAndBandwidth() {
        // Granted before start, so the SIM buttons are set up and the permission button stays
        // hidden.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // One active subscription, id 7, in slot 0. Slot 1 stays empty.
        val sub = SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo()
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(sub)
        // A per-subscription TelephonyManager. The activity reaches it through the mapping for id
        // 7 registered on the default manager below.
        val sim = TelephonyManager(app, 7)
        shadowOf(sim).apply {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
            setDataState(TelephonyManager.DATA_CONNECTED)
            setNetworkOperatorName("Loop Mobile")
            // Only the LTE part carries values. Its RSRP of -100 is the reading the test expects.
            setSignalStrength(SignalStrength(CellSignalStrengthCdma(), CellSignalStrengthGsm(), CellSignalStrengthWcdma(),
                CellSignalStrengthTdscdma(), CellSignalStrengthLte(-60, -100, -10, 10, 5, 1), CellSignalStrengthNr()))
        }
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setTelephonyManagerForSubscriptionId(7, sim)
        // Cellular capabilities of 50,000 and 12,500 kbps give the expected "50 Mbps" and "12.5
        // Mbps".
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps(NetworkCapabilities.TRANSPORT_CELLULAR).also {
            shadowOf(it).setLinkDownstreamBandwidthKbps(50_000); shadowOf(it).setLinkUpstreamBandwidthKbps(12_500)
        })
        val a = start()
        assertEquals(View.GONE, a.binding.btnPermission.visibility)
        // Both SIM buttons show until the first tick; the empty slot's does nothing.
        a.binding.btnSim2.performClick()
        // Switches the meter from Wi-Fi to the SIM in slot 0.
        a.binding.btnSim1.performClick()
        // The first tick moves the meter to the SIM's 4G range, the next one shows the reading.
        runUntil(7000) { meter(a).signalValue == -100f }
        val d = meter(a)
        assertEquals(listOf("Loop Mobile", "dBm", "RSRP", "LTE", "4G"), listOf(d.title, d.unit, d.infoLabel, d.infoValue, d.networkName))
        assertEquals(listOf(-100f, "50 Mbps", "12.5 Mbps"), listOf(d.signalValue, d.downValue, d.upValue))
        assertEquals(NetworkClass.CLASS_4G, a.binding.signalMeter.curMeterType)
        // After the first tick the empty slot's button is hidden.
        assertEquals(View.GONE, a.binding.btnSim2.visibility)
    }

    @Test
    fun detailModeButtonSwitchesMeterToPercentAndBack() {
        wifi(SupplicantState.COMPLETED)
        val a = start()
        // The meter starts in detail mode. One click turns that off, and the button's checked
        // state follows.
        a.binding.btnDetailMode.performClick()
        assertFalse(a.binding.signalMeter.detailMode || a.binding.btnDetailMode.isChecked)
        runUntil { meter(a).unit == "WiFi" }
        // In percent mode the unit reads "WiFi", and -60 dBm gives the same 57 percent as the dBm
        // reading.
        assertEquals("WiFi" to 57, meter(a).let { it.unit to it.percent })
        a.binding.btnDetailMode.performClick()
        assertTrue(a.binding.signalMeter.detailMode && a.binding.btnDetailMode.isChecked)
    }

    @Test
    fun trafficChartSamplesRatesAndSignalChartClearsOnTypeChange() {
        // With zero totals, the first samples after start report 0.0 Bps.
        ShadowTrafficStats.setTotalRxBytes(0)
        ShadowTrafficStats.setTotalTxBytes(0)
        wifi(SupplicantState.COMPLETED)
        // Answered permission requests wire the meter buttons.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val a = start()
        // Sets 0 and 1 hold the download and upload series, and each label carries the latest
        // rate.
        val sets = a.binding.trafficChart.chart.data.dataSets
        runUntil { sets[0].label.startsWith("Down: 0.0 Bps") }
        // About 3 MB and 20 KB in the next 2 s sample.
        ShadowTrafficStats.setTotalRxBytes(3_000_000)
        ShadowTrafficStats.setTotalTxBytes(20_000)
        // 3,000,000 bytes over about 2 s is roughly 1.5 MB/s, and 20,000 bytes is roughly 10 KB/s.
        // Only the unit is asserted, since the sampling interval is not exact.
        runUntil { !sets[0].label.startsWith("Down: 0.0 Bps") }
        // The label is passed as the message so that a failure shows the actual text.
        assertTrue(sets[0].label, sets[0].label.matches(Regex("Down: [\\d.]+ MB/s")))
        assertTrue(sets[1].label, sets[1].label.matches(Regex("Up: [\\d.]+ KB/s")))
        assertTrue(signalLevels(a).isNotEmpty())
        // Choosing the Wi-Fi source again empties the signal chart at once.
        a.binding.btnWifi.performClick()
        assertEquals(emptyList<Float>(), signalLevels(a))
    }

    @Test
    fun connectionPanelFollowsWifiCellularBluetoothAndLoss() {
        wifi(SupplicantState.COMPLETED)
        val a = start()
        val panel = a.binding.connectionInfo
        // The activity registers exactly one network callback, and the test calls it directly as
        // the system would.
        val callback = shadowOf(cm).networkCallbacks.single()
        val net = ShadowNetwork.newInstance(42)
        callback.onAvailable(net)
        shadowOf(cm).setNetworkCapabilities(net, caps(NetworkCapabilities.TRANSPORT_WIFI))
        // The link properties are empty. The addresses expected below are the faked DhcpInfo
        // values, and the capabilities decide the transport.
        callback.onLinkPropertiesChanged(net, LinkProperties())
        runUntil { panel.txtRouterName.text.isNotEmpty() }
        val texts = listOf(panel.txtLocalIp, panel.txtGateway, panel.txtDns1, panel.txtDns2, panel.txtWifiStandard, panel.txtSsid, panel.txtRouterName)
        // DNS 2 is empty because the faked DhcpInfo sets no second server.
        assertEquals(listOf("127.0.0.2", "127.0.0.1", "127.0.0.3", "", a.getString(R.string.wifi_standard_ax), "Home (2.4Ghz)", "localhost"),
            texts.map { it.text.toString() })
        // The public-IP fetch failed, so its text stays as it was.
        assertEquals("0.0.0.0", panel.txtPublicIp.text.toString())

        // Moving the same network to cellular clears the local IP and shows the base-station
        // string as the router name.
        shadowOf(cm).setNetworkCapabilities(net, caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        callback.onLinkPropertiesChanged(net, LinkProperties())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("", a.getString(R.string.txt_bts)), listOf(panel.txtLocalIp.text.toString(), panel.txtRouterName.text.toString()))

        shadowOf(cm).setNetworkCapabilities(net, caps(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        callback.onLinkPropertiesChanged(net, LinkProperties())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(a.getString(R.string.txt_bluetooth), panel.txtRouterName.text.toString())

        // The active network info is cleared before onLost, so the refresh sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        callback.onLost(net)
        shadowOf(Looper.getMainLooper()).idle()
        // No device name is set here, so the panel names the model.
        assertEquals(listOf("", "Robolectric", "0.0.0.0"), listOf(panel.txtRouterName, panel.txtDeviceName, panel.txtPublicIp).map { it.text.toString() })
    }

    /**
     * Opens the details dialog through the panel's button, reads each row as "title=value", and
     * then dismisses it. The next call therefore finds a fresh dialog under the same tag.
     */
    private fun detailRows(a: MainActivity): List<String> {
        a.binding.connectionInfo.btnDetails.performClick()
        // The fragment transaction that shows the dialog runs on the looper, so the looper is
        // idled before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (a.supportFragmentManager.findFragmentByTag("wifi_dialog") as WifiDetailsDialog).dialog!!
        val rows = dialog.findViewById<LinearLayout>(R.id.listDetails).children.toList()
        return rows.map { it.findViewById<TextView>(R.id.txtTitle).text.toString() + "=" + it.findViewById<TextView>(R.id.txtValue).text }
            .also { (a.supportFragmentManager.findFragmentByTag("wifi_dialog") as WifiDetailsDialog).dismissNow() }
    }

    @Test
    fun wifiDetailsDialogRowsConnectedAndNot() {
        val info = wifi(SupplicantState.COMPLETED)
        val a = start()
        // The panel texts are set directly because the dialog reads them. The router name becomes
        // the title of the gateway row.
        a.binding.connectionInfo.txtRouterName.text = "Box"
        a.binding.connectionInfo.txtGateway.text = "127.0.0.1"
        a.binding.connectionInfo.txtLocalIp.text = "127.0.0.2"
        assertEquals(listOf("Local IP=127.0.0.2", "DNS 1 / DNS 2=127.0.0.3\n0.0.0.0", "Box=127.0.0.1",
            "Wi-Fi standard=WiFi 6\n" + a.getString(R.string.wifi_standard_ax), "Link speed=144 Mbps",
            "Signal=" + a.getString(R.string.good), "Status=Connected"), detailRows(a))

        // When disconnected, only the public IP and the status rows remain. They are read on the
        // next click without waiting for a tick.
        shadowOf(info).setSupplicantState(SupplicantState.DISCONNECTED)
        assertEquals(listOf("Public IP=0.0.0.0", "Status=Disconnected"), detailRows(a))
    }

    @Test
    fun drawerItemsOpenScreensOrStoreIntentsAndBackClosesDrawerFirst() {
        val a = start()
        // Each of these items must start its own screen, checked by the component's class name.
        val screens = mapOf(R.id.action_network_info to NetworkInfoActivity::class.java, R.id.action_wifi_roaming to WiFiRoamingActivity::class.java,
            R.id.action_settings to SettingsActivity::class.java, R.id.action_faq to FaqActivity::class.java)
        for ((id, screen) in screens) {
            a.binding.navView.menu.performIdentifierAction(id, 0)
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        // These items start intents outside the app, so only the action is checked.
        val store = listOf(R.id.action_other to Intent.ACTION_VIEW, R.id.action_share to Intent.ACTION_SEND, R.id.action_upgrade to Intent.ACTION_VIEW)
        for ((id, action) in store) {
            a.binding.navView.menu.performIdentifierAction(id, 0)
            assertEquals(action, shadowOf(app).nextStartedActivity.action)
        }

        a.binding.btnMenu.performClick()
        // Without frames the open animation never advances and isDrawerOpen stays false.
        frames(a)
        assertTrue(a.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The first back press closes the open drawer instead of finishing.
        a.onBackPressed()
        frames(a)
        assertFalse(a.binding.drawerLayout.isDrawerOpen(GravityCompat.START) || a.isFinishing)
        // With the drawer closed, back finishes the activity.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun notificationBannerClosesAndStaysClosed() {
        var a = start()
        assertEquals(View.VISIBLE, a.binding.notificationBar.container.visibility)
        // The close is stored, so the fresh activity from the second start() keeps the bar hidden.
        a.binding.notificationBar.btnClose.performClick()
        assertEquals(View.GONE, a.binding.notificationBar.container.visibility)
        a = start()
        assertEquals(View.GONE, a.binding.notificationBar.container.visibility)
    }

    @Test
    fun reviewDateStoredFirstThenAskedOnceADayLater() {
        // With no stored date, start() stores the current time and leaves the rate flag true or
        // unset.
        prefs.edit().remove("date_first_launch").commit()
        start()
        // Within a minute of now, which allows for slow test runs.
        assertTrue(System.currentTimeMillis() - prefs.getLong("date_first_launch", 0) < 60_000)
        assertTrue(prefs.getBoolean("rate_dialog", true))

        // 25 hours ago, which is past a one-day wait, so the next start asks for a review.
        prefs.edit().putLong("date_first_launch", System.currentTimeMillis() - 25 * 3600_000L).commit()
        start()
        // The review request completes later, so the test polls until the flag is stored as false.
        runUntil { !prefs.getBoolean("rate_dialog", true) }
        // Play answers (here: no Play Store), and either answer ends the asking.
        assertFalse(prefs.getBoolean("rate_dialog", true))
    }

    @Test
    fun consentStartsAdsWithOneBannerRequestAndPlaceholderHides() {
        // Consent, the banner's layout pass and its failure all come before the placeholder's delays.
        val a = start()
        // Exactly one AdView must be added to the container.
        val ad = a.binding.adContainer.children.filterIsInstance<AdView>().single()
        assertEquals(a.getString(R.string.ads_banner), ad.adUnitId)
        // Only the listener's type is checked here, not its calls.
        assertTrue(ad.adListener is BannerAdListener)
        assertEquals(View.GONE, a.binding.adPlaceholder.visibility)
    }
}
