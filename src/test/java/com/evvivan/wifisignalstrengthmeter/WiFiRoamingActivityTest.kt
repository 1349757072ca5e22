/*
 * Exercises WiFiRoamingActivity with the strict connectivity shadow, which rejects a second
 * registration of the same network callback. Each test first sets permission, location service,
 * rationale and a shadow Wi-Fi connection, then opens the screen through open(). It then drives
 * the screen by calling the single registered NetworkCallback directly and idling the paused main
 * looper. Results are read from the binding, from roamingEvents and from the latest dialog. The
 * controller is kept in a field so teardown can reach the activity.
 */
package com.evvivan.wifisignalstrengthmeter

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.LinkProperties
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StrictConnectivityManager::class])
class WiFiRoamingActivityTest {
    private val fine = Manifest.permission.ACCESS_FINE_LOCATION
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Stays null until open() runs, so close() does nothing for a test that never opened the
     * screen.
     */
    private var controller: ActivityController<WiFiRoamingActivity>? = null

    @After
    fun close() {
        // Pausing cancels the activity's signal Timer thread.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Posted work runs only when the looper is idled; with 0 ms, only work that is already due
     * runs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun setLocation(on: Boolean) =
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(on)

    /** The host joined to SSID "Home" (2.4 GHz) with the given BSSID; IP 127.0.0.5. */
    private fun wifi(bssid: String?, state: SupplicantState = SupplicantState.COMPLETED) {
        // A new WifiInfo is built on each call, so a new BSSID or state replaces the whole
        // connection info rather than patching it.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("Home"); setBSSID(bssid); setFrequency(2437)
            setRssi(-65); setLinkSpeed(72); setSupplicantState(state)
        }
        val wm = shadowOf(app.getSystemService(WifiManager::class.java))
        wm.setConnectionInfo(info)
        wm.setDhcpInfo(DhcpInfo().apply { ipAddress = 127 or (5 shl 24) })
    }

    /** Opens the screen as the main screen's drawer does. */
    private fun open(permission: Boolean = true, location: Boolean = true, rationale: Boolean = false,
                     visible: Boolean = true): WiFiRoamingActivity {
        if (permission) shadowOf(app).grantPermissions(fine) else shadowOf(app).denyPermissions(fine)
        setLocation(location)
        // The rationale flag decides whether opening shows the explanation dialog or requests the
        // permission straight away.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(fine, rationale)
        // Every opened screen starts joined to the first BSSID; roaming tests then change it.
        wifi("aa:bb:cc:00:00:01")
        val c = Robolectric.buildActivity(WiFiRoamingActivity::class.java,
            Intent(app, WiFiRoamingActivity::class.java))
        controller = c
        // With visible=false the screen stops after resume and is never laid out; the ad
        // placeholder test relies on that.
        if (visible) c.setup() else c.create().start().postCreate(null).resume()
        idle()
        return c.get()
    }

    private fun WiFiRoamingActivity.callback() =
        shadowOf(getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()

    private fun WiFiRoamingActivity.link(id: Int) {
        // The id tells networks apart, and the LinkProperties are empty. idle(500) lets work the
        // activity posts, even with a short delay, run before assertions.
        callback().onLinkPropertiesChanged(ShadowNetwork.newInstance(id), LinkProperties()); idle(500)
    }

    private fun WiFiRoamingActivity.lose(id: Int) {
        callback().onLost(ShadowNetwork.newInstance(id)); idle(500)
    }

    /** Answers the system permission request as the platform does: its prompt pauses the screen. */
    private fun WiFiRoamingActivity.answer(result: Int) {
        // The !! fails if open() never created the controller. receiveResult needs a pending
        // startActivityForResult, namely the permission request, and fails if none was made.
        controller!!.pause()
        // The answer comes back as RESULT_OK carrying the platform's permission-name and result
        // extras, which is how a permission request result is delivered.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(fine))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
        // Resuming lets the screen re-check its state, as it would after the real prompt closes.
        controller!!.resume()
        idle()
    }

    @Test
    fun listShowsWhenPermissionAndServiceAreOn() {
        val a = open()
        assertEquals(View.GONE, a.binding.emptyStateView.visibility)
        // With the permission already granted, no request is made and no dialog appears.
        assertNull(shadowOf(a).lastRequestedPermission)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun missingPermissionRequestsItThenDenialEmptyStateDialogAndGrant() {
        val a = open(permission = false)
        // The first request is kept so the Grant button can later be shown to issue a new one.
        val first = shadowOf(a).lastRequestedPermission
        assertEquals(fine, first.requestedPermissions.single())
        assertEquals(View.VISIBLE, a.binding.emptyStateView.visibility)

        a.answer(PackageManager.PERMISSION_DENIED)
        assertEquals(View.VISIBLE, a.binding.emptyStateView.visibility)
        val denied = ShadowDialog.getLatestDialog()
        assertTrue(denied.isShowing)
        denied.findViewById<View>(R.id.btnOK).performClick()
        assertFalse(denied.isShowing)

        // A tap on the empty state opens the dialog with Cancel and the current state ticked.
        a.binding.emptyStateView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        // The permission box is unticked and the service box is ticked because open() left
        // location enabled.
        assertFalse(dialog.findViewById<CheckBox>(R.id.cbLocationPermission).isChecked)
        assertTrue(dialog.findViewById<CheckBox>(R.id.cbLocationService).isChecked)
        dialog.findViewById<View>(R.id.btnGrant).performClick()
        assertFalse(dialog.isShowing)
        // A request other than the first shows that Grant asked again.
        assertNotSame(first, shadowOf(a).lastRequestedPermission)

        // Granted: the list shows and the active network is recorded as the first event.
        shadowOf(app).grantPermissions(fine)
        a.answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(View.GONE, a.binding.emptyStateView.visibility)
        assertEquals(1, a.roamingEvents.size)
    }

    @Test
    fun rationaleOpensDialogWithoutCancel() {
        val a = open(permission = false, rationale = true)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // When a rationale is due, the dialog opens by itself and cannot be dismissed with Cancel;
        // no request is made first.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnCancel).visibility)
        assertNull(shadowOf(a).lastRequestedPermission)
    }

    @Test
    fun emptyStateReturnsOnResumeWhenServiceIsOff() {
        val a = open()
        controller!!.pause()
        // The service is switched off while paused, so only the check made in onResume can bring
        // the empty state back.
        setLocation(false)
        controller!!.resume()
        idle()
        assertEquals(View.VISIBLE, a.binding.emptyStateView.visibility)
    }

    @Test
    fun roamingLogRecordsConnectRoamAndLoss() {
        val a = open()
        a.link(100)
        // Changing the BSSID before link 101 turns the second link change into a roam rather than
        // a repeat.
        wifi("aa:bb:cc:00:00:02")
        a.link(101)
        a.lose(101)

        val e = a.roamingEvents
        val (on, off) = app.getString(R.string.txt_connected) to app.getString(R.string.txt_disconnected)
        assertEquals(listOf(on, on, off), e.map { it.status })
        assertEquals(listOf("Home", "Home", "Home"), e.map { it.ssid })
        assertEquals(listOf("aa:bb:cc:00:00:01", "aa:bb:cc:00:00:02", "aa:bb:cc:00:00:02"), e.map { it.bssid })
        // A roam joins the old and new BSSID with " -> ", while a connect or a loss shows only one
        // BSSID.
        assertEquals(listOf("aa:bb:cc:00:00:01", "aa:bb:cc:00:00:01 -> aa:bb:cc:00:00:02", "aa:bb:cc:00:00:02"),
            e.map { it.roamPath })
        // The time string is the failure message, and it must be two-digit hours, minutes and
        // seconds.
        e.forEach { assertTrue(it.time, it.time.matches(Regex("\\d\\d:\\d\\d:\\d\\d"))) }

        // The list shows all three; the loss is drawn in the disconnected colour.
        val rv = a.binding.recyclerView
        assertEquals(3, rv.adapter!!.itemCount)
        val lost = rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.txtStatus)
        assertEquals(off, lost.text.toString())
        assertEquals(app.getColor(R.color.colorDisconnected), lost.currentTextColor)
    }

    @Test
    fun recycledDisconnectedRowBoundToConnectedEventShowsNormalColour() {
        val a = open()
        a.link(100)
        a.lose(100)
        val rv = a.binding.recyclerView
        // A connected row's colour is taken as the baseline, since the test does not name that
        // colour.
        val normal = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txtStatus).currentTextColor
        val row = rv.findViewHolderForAdapterPosition(1) as WiFiRoamingActivity.ConnectionAdapter.EntryViewHolder
        val status = row.itemView.findViewById<TextView>(R.id.txtStatus)
        assertEquals(app.getColor(R.color.colorDisconnected), status.currentTextColor)

        (rv.adapter as WiFiRoamingActivity.ConnectionAdapter).bindViewHolder(row, 0)
        assertEquals(app.getString(R.string.txt_connected), status.text.toString())
        assertEquals(normal, status.currentTextColor)
        assertNull(row.itemView.findViewById<ImageView>(R.id.imgStatus).colorFilter)
    }

    @Test
    fun placeholderOrMissingBssidRecordsNothing() {
        val a = open()
        // A placeholder BSSID followed by a null one: neither link change may add an event, and
        // the empty state stays up.
        wifi("02:00:00:00:00:00")
        a.link(100)
        assertEquals(0, a.roamingEvents.size)
        assertEquals(View.VISIBLE, a.binding.emptyStateView.visibility)
        wifi(null)
        a.link(100)
        assertEquals(0, a.roamingEvents.size)
    }

    @Test
    fun repeatedLinkChangesAddOneEventAndLossOfAnotherNetworkNothing() {
        val a = open()
        a.link(100)
        // A second link change on the same network and BSSID adds nothing, and losing network 7,
        // which was never linked, adds nothing either.
        a.link(100)
        a.lose(7)
        assertEquals(1, a.roamingEvents.size)
    }

    @Test
    fun currentNetworkShowsSsidIpAndSignalThenResetsOnLoss() {
        val a = open()
        a.link(100)
        val b = a.binding
        // 2437 MHz gives the 2.4Ghz suffix.
        assertEquals("Home (2.4Ghz)", b.txtSsid.text.toString())
        assertEquals("127.0.0.5", b.txtIpAddress.text.toString())
        // The signal Timer runs on real time: first refresh after 300 ms.
        for (i in 0 until 50) { if (b.txtRssi.text != "-") break; Thread.sleep(100); idle() }
        assertEquals("-65", b.txtRssi.text.toString())
        // -65 dBm gives 49%, the same WIFI value NetworkUtilsTest expects.
        assertEquals("49%", b.signalMeter.txtSignalPercent.text.toString())
        assertEquals(49, b.signalMeter.progressSignal.progress)
        assertEquals(app.getString(R.string.str_link_speed, "72"), b.txtLinkSpeed.text.toString())

        // The connection info reports DISCONNECTED before the loss, so the info and the callback
        // agree that the link is gone.
        wifi("aa:bb:cc:00:00:01", SupplicantState.DISCONNECTED)
        a.lose(100)
        assertEquals("-", b.txtSsid.text.toString())
        assertEquals("-", b.txtRssi.text.toString())
        assertEquals("0%", b.signalMeter.txtSignalPercent.text.toString())
    }

    @Test
    fun bannerIsRequestedAfterLayoutAndPlaceholderHidesOnFailure() {
        val a = open()
        // The banner is the first child of adContainer.
        val ad = a.binding.adContainer.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.ads_banner), ad.adUnitId)
        assertNotNull(ad.adListener)
        // No ad loads in this environment, so the placeholder is already hidden after layout.
        assertEquals(View.GONE, a.binding.adPlaceholder.visibility)
    }

    @Test
    fun placeholderHidesAfterDelayWithoutAd() {
        val a = open(visible = false)
        // Never laid out: no banner request, placeholder still up until its 5 s delay.
        assertNull((a.binding.adContainer.getChildAt(0) as AdView).adUnitId)
        assertEquals(View.VISIBLE, a.binding.adPlaceholder.visibility)
        // After 5 s of simulated time the placeholder hides even though no ad loaded.
        idle(5000)
        assertEquals(View.GONE, a.binding.adPlaceholder.visibility)
    }
}
