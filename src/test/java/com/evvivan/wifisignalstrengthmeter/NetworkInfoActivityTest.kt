/*
 * Exercises NetworkInfoActivity under Robolectric with StrictConnectivityManager as the
 * connectivity shadow and with faked Wi-Fi and SIM state. It checks the Wi-Fi card, the two SIM
 * cards, the ad views and the back handling. Tests set shadow state first, open the screen with
 * open(), then call tick() to run one refresh of its timer. open() keeps each controller so that
 * close() can pause, stop and destroy it after the test. sim() maps subscription id 7 to its own
 * TelephonyManager, which is the one the SIM cards are expected to read.
 */
package com.evvivan.wifisignalstrengthmeter

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowTelephonyManager
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.SignalStrengthBuilder
import unnamed.ActivityNetworkInfoBinding

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StrictConnectivityManager::class])
class NetworkInfoActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tm = app.getSystemService(TelephonyManager::class.java)

    /**
     * Every controller that open() creates, including those not fully set up.
     */
    private val opened = mutableListOf<ActivityController<NetworkInfoActivity>>()

    /** Opens the screen with the intent MainActivity's drawer starts it with. */
    private fun open(setup: Boolean = true) = Robolectric.buildActivity(NetworkInfoActivity::class.java,
        Intent(app, NetworkInfoActivity::class.java)).also { opened += it }
        .let { if (setup) it.setup() else it.create().start().resume() }

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() } // stops each screen's timer

    /**
     * Binds to the root view the activity set as its content, giving typed access to the views it
     * inflated.
     */
    private fun binding(c: ActivityController<NetworkInfoActivity>) =
        ActivityNetworkInfoBinding.bind(c.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** Waits for the screen's 3 s timer to post its refresh to the main thread, then runs it. */
    private fun tick(c: ActivityController<NetworkInfoActivity>) {
        c.pause().resume() // a fresh timer fires 300 ms after resume
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        // Polls up to 200 times at 20 ms, about 4 s, for the timer thread to post. If nothing
        // arrives it idles anyway, and the asserts then fail.
        while (looper.isIdle && n++ < 200) Thread.sleep(20)
        looper.idle()
    }

    /**
     * A SignalStrength with one LTE cell reading, where only the RSRP is set.
     */
    private fun lte(rsrp: Int) = SignalStrengthBuilder.newBuilder()
        .setCellSignalStrengths(listOf(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build())).build()

    /** The only SIM, in [slot], with its own TelephonyManager; READ_PHONE_STATE granted. */
    private fun sim(slot: Int = 0): TelephonyManager {
        // Granted so that the screen uses the subscription list. Without the permission only the
        // default TelephonyManager applies, as the permission-less test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(slot).buildSubscriptionInfo())
        val sub = TelephonyManager(app, 7)
        shadowOf(tm).setTelephonyManagerForSubscriptionId(7, sub)
        shadowOf(sub).apply {
            setNetworkOperatorName("Carrier")
            setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
            setSignalStrength(lte(-95))
            // RTT support is expected to show as "OK" on the card.
            setRttSupported(true)
        }
        return sub
    }

    private fun ip(last: Int) = (last shl 24) or 0x7f // 127.0.0.last, lowest byte first

    /** A completed Wi-Fi connection with loopback addresses. */
    private fun connectWifi(): WifiInfo {
        val info = ShadowWifiInfo.newInstance().apply {
            shadowOf(this).setSSID("Home")
            shadowOf(this).setRssi(-65)
            shadowOf(this).setFrequency(5180)
            shadowOf(this).setLinkSpeed(433)
            shadowOf(this).setSupplicantState(SupplicantState.COMPLETED)
            // Standard 5 is shown with the ac string and "WiFi 5".
            setWifiStandard(5)
            // Both maximum speeds are set, so the max link speed row shows "866/780 Mbps" (tx/rx).
            setMaxSupportedTxLinkSpeedMbps(866)
            setMaxSupportedRxLinkSpeedMbps(780)
        }
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(info)
        wifi.setDhcpInfo(DhcpInfo().apply {
            gateway = ip(1); ipAddress = ip(2); dns1 = ip(3); dns2 = ip(4); netmask = 0x00ffffff
        })
        return info
    }

    @Test
    fun wifiCardShowsTheConnectionAndClearsWhenNotCompletedOrLost() {
        val info = connectWifi()
        val c = open()
        tick(c)
        val card = binding(c).cardWifi
        assertEquals("Home (5Ghz)", card.tvSsid.text.toString())
        // -65 dBm is expected as 49 percent, both in the text and in the progress bar.
        assertEquals("49%", card.signalLevel.tvPercent.text.toString())
        assertEquals(49, card.signalLevel.progressBar.progress)
        assertEquals("-65", card.tvRssi.text.toString())
        assertEquals(app.getString(R.string.wifi_standard_ac) + " - WiFi 5", card.tvWifiStandard.text.toString())
        assertEquals("433 Mbps", card.tvLinkSpeed.text.toString())
        assertEquals("5180 Mhz", card.tvFrequency.text.toString())
        // 5180 MHz is expected as channel 36.
        assertEquals("36", card.tvChannel.text.toString())
        assertEquals("127.0.0.1", card.tvGateway.text.toString())
        assertEquals("127.0.0.2", card.tvIpAddress.text.toString())
        assertEquals("127.0.0.3 - 127.0.0.4", card.tvDns.text.toString())
        assertEquals("255.255.255.0", card.tvNetmask.text.toString())
        assertEquals(View.VISIBLE, card.layoutMaxLinkSpeed.visibility)
        assertEquals("866/780 Mbps", card.tvMaxLinkSpeed.text.toString())

        // A state other than COMPLETED makes the next refresh reset the card.
        shadowOf(info).setSupplicantState(SupplicantState.DISCONNECTED)
        tick(c)
        assertCleared(c)

        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        tick(c)
        assertEquals("-65", card.tvRssi.text.toString())
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // onLost clears the card at once, without waiting for a tick.
        cm.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertCleared(c)
    }

    /**
     * The cleared card: SSID falls back to "WiFi", the other texts show "-", and the level is 0.
     */
    private fun assertCleared(c: ActivityController<NetworkInfoActivity>) {
        val card = binding(c).cardWifi
        assertEquals("WiFi", card.tvSsid.text.toString())
        listOf(card.tvLinkSpeed, card.tvFrequency, card.tvChannel, card.tvWifiStandard, card.tvGateway,
            card.tvIpAddress, card.tvPublicIp, card.tvDns, card.tvNetmask, card.tvRssi)
            .forEach { assertEquals("-", it.text.toString()) }
        assertEquals("0%", card.signalLevel.tvPercent.text.toString())
        assertEquals(0, card.signalLevel.progressBar.progress)
    }

    @Test
    fun newWifiNetworkLooksUpThePublicIpAndAFailedLookupLeavesTheText() {
        connectWifi() // else each tick clears the card
        val c = open()
        val tvPublicIp = binding(c).cardWifi.tvPublicIp
        tvPublicIp.text = "127.0.0.9" // an earlier lookup's answer
        // A loopback proxy that takes the lookup's request and hangs up: the lookup fails.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { proxy ->
            System.setProperty("https.proxyHost", "127.0.0.1")
            // Port 0 let the system pick a free port, and the proxy properties send HTTPS to it.
            System.setProperty("https.proxyPort", proxy.localPort.toString())
            try {
                val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
                // onAvailable for a network starts the public-IP lookup.
                cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
                // accept() gives up after 10 s if the lookup never connects.
                proxy.soTimeout = 10000
                // Only the first request line is read. Closing the socket then makes the lookup
                // fail.
                val request = proxy.accept().use { it.getInputStream().bufferedReader().readLine() }
                // An HTTPS request through a proxy opens with CONNECT to the host on port 443.
                assertEquals("CONNECT api.ipify.org:443 HTTP/1.1", request)
            } finally {
                System.clearProperty("https.proxyHost")
                System.clearProperty("https.proxyPort")
            }
        }
        // Gives the lookup's thread time to see the closed socket and post any result before the
        // looper runs.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("127.0.0.9", tvPublicIp.text.toString())
    }

    @Test
    fun withPhonePermissionEachActiveSlotGetsACardAndEmptySlotsAreHidden() {
        // The only subscription is in slot 1, so card 2 is filled and card 1 is hidden.
        sim(slot = 1)
        val c = open()
        tick(c)
        val b = binding(c)
        assertEquals(View.GONE, b.cardTele1.root.visibility)
        val card = b.cardTele2
        assertEquals(View.VISIBLE, card.root.visibility)
        // The title combines the slot number, the operator and the generation of the LTE type.
        assertEquals("(SIM 2) Carrier - 4G", card.tvSimTitle.text.toString())
        assertEquals("READY", card.tvSimState.text.toString())
        assertEquals("OK", card.tvRttSupported.text.toString())
        assertEquals("LTE", card.tvDataType.text.toString())
        // -95 dBm RSRP is expected as 45 percent.
        assertEquals("45%", card.signalLevel.tvPercent.text.toString())
        assertEquals("-95", card.tvSignalDbm.text.toString())
        assertEquals("RSRP (dBm)", card.tvSignalUnit.text.toString())
    }

    @Test
    fun withoutPhonePermissionCardsAreHiddenAndCardOneFollowsTheDefaultSimOnceReady() {
        // No permission is granted, so only the default TelephonyManager applies, and its SIM
        // starts absent.
        shadowOf(tm).apply {
            setNetworkOperatorName("Carrier")
            setSignalStrength(lte(-95))
            setSimState(TelephonyManager.SIM_STATE_ABSENT)
        }
        val c = open()
        tick(c)
        val b = binding(c)
        assertEquals(View.GONE, b.cardTele1.root.visibility)
        assertEquals(View.GONE, b.cardTele2.root.visibility)

        // Once the SIM is ready, the next tick shows card 1 from the default manager.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY)
        tick(c)
        assertEquals(View.VISIBLE, b.cardTele1.root.visibility)
        assertEquals(View.GONE, b.cardTele2.root.visibility)
        assertEquals("(SIM 1) Carrier - 4G", b.cardTele1.tvSimTitle.text.toString())
        assertEquals("LTE", b.cardTele1.tvDataType.text.toString())
        assertEquals("-95", b.cardTele1.tvSignalDbm.text.toString())
    }

    @Test
    fun bannerIsRequestedAfterLayoutAndItsFailureHidesThePlaceholder() {
        val c = open()
        val b = binding(c)
        // The AdView is the container's last child.
        val adView = b.adContainer.getChildAt(b.adContainer.childCount - 1) as AdView
        assertEquals(app.getString(R.string.ads_banner), adView.adUnitId)
        assertEquals(View.GONE, b.adPlaceholder.visibility)
    }

    @Test
    fun placeholderHidesAfterItsDelayWhenNoBannerReported() {
        val c = open(setup = false) // not laid out yet: no banner request
        val b = binding(c)
        assertEquals(View.VISIBLE, b.adPlaceholder.visibility)
        // Five seconds of looper time covers the placeholder's delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, b.adPlaceholder.visibility)
    }

    @Test
    fun backShowsALoadedInterstitialElseSimplyLeaves() {
        // No interstitial is loaded, so the toolbar's navigation button simply finishes.
        val plain = open()
        binding(plain).toolbar.getChildAt(0).performClick() // the navigation button
        assertTrue(plain.get().isFinishing)

        val c = open()
        var shownOn: Any? = null
        // Records the activity that show() receives and ignores the callback.
        val ad = object : InterstitialAd() {
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun show(activity: android.app.Activity) { shownOn = activity }
        }
        // Written by reflection into the private field that the back handler reads.
        NetworkInfoActivity::class.java.getDeclaredField("interstitialAd")
            .apply { isAccessible = true }.set(c.get(), ad) // the stand-in never loads one
        c.get().onBackPressed()
        // Back shows the ad on this activity and still finishes.
        assertEquals(c.get(), shownOn)
        assertTrue(c.get().isFinishing)
    }

    @Test
    fun unknownSimStateHidesThatSlotsCardWithoutUpdatingIt() {
        sim() // an active subscription: onCreate leaves its card shown
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_UNKNOWN) // the shadow keeps SIM states per slot
        val c = open()
        tick(c)
        // The card is hidden and not updated, so the title keeps its initial "SIM" text.
        assertEquals(View.GONE, binding(c).cardTele1.root.visibility)
        assertEquals("SIM", binding(c).cardTele1.tvSimTitle.text.toString())
    }

    @Test
    fun displayInfoOfA5gClassGivesTheNrTypeOnTheNextTick() {
        val sub = sim()
        val c = open()
        // Display info that reports LTE with the NR non-standalone override.
        shadowOf(sub).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))
        tick(c)
        val card = binding(c).cardTele1
        assertEquals("(SIM 1) Carrier - 5G", card.tvSimTitle.text.toString())
        // The NR non-standalone override is shown as "Sub-6".
        assertEquals("Sub-6", card.tvDataType.text.toString())
    }

    @Test
    fun simListenerStopsWithTheScreenAndListensAgainOnRestart() {
        val sub = sim()
        val c = open()
        // The listener registered when the screen started.
        val listener = shadowOf(sub).listener
        c.pause().stop()
        // Stopping re-registers the same listener with LISTEN_NONE rather than registering a new
        // one.
        assertSame(listener, shadowOf(sub).listener)
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(sub).eventFlags)
        c.restart().resume()
        // Restarting registers it again, for display-info changes only.
        assertEquals(PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED, shadowOf(sub).eventFlags)
    }

    @Test
    fun nonNegativeDbmLeavesTheSignalValues() {
        val sub = sim()
        val c = open()
        tick(c)
        shadowOf(sub).setSignalStrength(SignalStrengthBuilder.newBuilder().build()) // no valid cell: reads as 0 dBm
        // The type still updates, while the dBm, percent and unit keep their last values.
        shadowOf(sub).setDataNetworkType(TelephonyManager.NETWORK_TYPE_UMTS)
        tick(c)
        val card = binding(c).cardTele1
        assertEquals("UMTS", card.tvDataType.text.toString())
        assertEquals("-95", card.tvSignalDbm.text.toString())
        assertEquals("45%", card.signalLevel.tvPercent.text.toString())
        assertEquals("RSRP (dBm)", card.tvSignalUnit.text.toString())
    }
}
