/*
 * Checks NetworkUtils' helpers against fixed inputs: signal percent per NetworkClass range, and
 * network class and names from raw types and TelephonyDisplayInfo overrides. It also covers SSID
 * band, channel and IP formatting, dBm extraction from SignalStrength, and SIM state and quality
 * labels. Telephony objects are built with their constructors, so each case sets exactly one
 * reading and leaves the rest at their defaults.
 */
package unnamed

import android.content.Context
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.TelephonyDisplayInfo
import androidx.test.core.app.ApplicationProvider
import com.evvivan.wifisignalstrengthmeter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the main screen's meter rests on. */
@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun signalPercentSpansEachClassRangeAndClamps() {
        // The loop covers every enum constant, so each class needs a range that maps its ends to 0
        // and 99.
        for (c in NetworkClass.values()) {
            // The pair is (min, span): min maps to 0% and min + span to 99%.
            val (min, span) = NetworkUtils.getRssiRange(c)
            assertEquals("$c at min", 0, NetworkUtils.getSignalPercent(c, min))
            // 20 dBm below min clamps to 0, and 0 dBm must count as above every class's top and
            // clamp to 99.
            assertEquals("$c below min", 0, NetworkUtils.getSignalPercent(c, min - 20))
            assertEquals("$c at max", 99, NetworkUtils.getSignalPercent(c, min + span))
            assertEquals("$c above max", 99, NetworkUtils.getSignalPercent(c, 0))
        }
        // These are mid-range readings: WIFI at -65, 2G at -82 and 3G at -72 each give 49, while
        // 4G at -91 gives 50.
        assertEquals(49, NetworkUtils.getSignalPercent(NetworkClass.WIFI, -65))
        assertEquals(49, NetworkUtils.getSignalPercent(NetworkClass.CLASS_2G, -82))
        assertEquals(49, NetworkUtils.getSignalPercent(NetworkClass.CLASS_3G, -72))
        assertEquals(50, NetworkUtils.getSignalPercent(NetworkClass.CLASS_4G, -91))
    }

    @Test
    fun networkClassAndNameFromTypeAndDisplayInfo() {
        // Raw type 0 falls to the WIFI class.
        val byType = mapOf(1 to NetworkClass.CLASS_2G, 16 to NetworkClass.CLASS_2G, 3 to NetworkClass.CLASS_3G,
            15 to NetworkClass.CLASS_3G, 13 to NetworkClass.CLASS_4G, 20 to NetworkClass.CLASS_5G, 0 to NetworkClass.WIFI)
        byType.forEach { (t, c) -> assertEquals("type $t", c, NetworkUtils.getNetworkTypeInfo(t, null).networkClass) }
        // This compares the whole triple, so the drawable and the generation name are checked
        // along with the class.
        assertEquals(NetworkTypeInfo(R.drawable.ic_toggle_4g, NetworkClass.CLASS_4G, "4G"), NetworkUtils.getNetworkTypeInfo(13, null))
        // A null type gives "Unknown" as the generation name, while getNetworkTypeName below gives
        // "UNKNOWN".
        assertEquals("Unknown", NetworkUtils.getNetworkTypeInfo(null, null).generationName)
        assertEquals("LTE", NetworkUtils.getNetworkTypeName(13, null))
        assertEquals("NR", NetworkUtils.getNetworkTypeName(20, null))
        assertEquals("HSPA+", NetworkUtils.getNetworkTypeName(15, null))
        assertEquals("UNKNOWN", NetworkUtils.getNetworkTypeName(null, null))

        // An override display info wins over the raw type; a plain one leaves the raw type in charge.
        val lteAdvanced = NetworkUtils.getDisplayNetworkInfo(TelephonyDisplayInfo(13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA))
        assertEquals(NetworkTypeInfo(true, NetworkClass.CLASS_4G, "LTE+"), lteAdvanced)
        assertEquals("LTE+", NetworkUtils.getNetworkTypeName(13, lteAdvanced))
        val nsa = NetworkUtils.getDisplayNetworkInfo(TelephonyDisplayInfo(13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))
        assertEquals(NetworkClass.CLASS_5G, NetworkUtils.getNetworkTypeInfo(13, nsa).networkClass)
        val plain = NetworkUtils.getDisplayNetworkInfo(TelephonyDisplayInfo(3, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE))
        // OVERRIDE_NETWORK_TYPE_NONE yields an empty name, so getNetworkTypeName falls back to the
        // raw type's "UMTS".
        assertEquals(NetworkTypeInfo(false, NetworkClass.CLASS_3G, ""), plain)
        assertEquals("UMTS", NetworkUtils.getNetworkTypeName(3, plain))
        assertEquals(NetworkClass.CLASS_3G, NetworkUtils.getNetworkTypeInfo(3, plain).networkClass)
    }

    @Test
    fun ssidBandChannelAndIpFormat() {
        // The surrounding quotes are stripped and 2437 MHz gives 2.4Ghz.
        assertEquals("Home (2.4Ghz)", NetworkUtils.formatSsid("\"Home\"", 2437))
        // "<unknown ssid>" is replaced by "WiFi", and 5000 MHz gives 5Ghz.
        assertEquals("WiFi (5Ghz)", NetworkUtils.formatSsid("<unknown ssid>", 5000))
        assertEquals(1, NetworkUtils.getChannel(2412))
        assertEquals(13, NetworkUtils.getChannel(2472))
        // 2412 maps to 1 and 2472 to 13 in 5 MHz steps, but 2484 gives 14, off that step.
        assertEquals(14, NetworkUtils.getChannel(2484))
        assertEquals(36, NetworkUtils.getChannel(5180))
        assertEquals(-1, NetworkUtils.getChannel(null))
        // Lowest byte first; the top byte of a negative int still prints unsigned.
        assertEquals("127.0.0.1", NetworkUtils.formatIpAddress(0x0100007F))
        // The int is negative, yet its top byte prints as 255, not -1.
        assertEquals("127.0.0.255", NetworkUtils.formatIpAddress(0xFF00007F.toInt()))
        assertEquals("0.0.0.0", NetworkUtils.formatIpAddress(0))
    }

    @Test
    fun dbmUnitAndTypeFromSignalStrength() {
        // The LTE value reported is the -100 given as the second argument, labelled RSRP, not the
        // -60 before it.
        val lte = strength(lte = CellSignalStrengthLte(-60, -100, -10, 10, 5, 1))
        assertEquals(SignalValue(-100, "RSRP"), NetworkUtils.getSignalDbm(lte))
        assertEquals(13, NetworkUtils.getSignalType(lte))
        // For WCDMA the -95 given as the third argument is reported as RSCP.
        val wcdma = strength(wcdma = CellSignalStrengthWcdma(-85, 0, -95, -10))
        assertEquals(SignalValue(-95, "RSCP"), NetworkUtils.getSignalDbm(wcdma))
        assertEquals(10, NetworkUtils.getSignalType(wcdma))
        val gsm = strength(gsm = CellSignalStrengthGsm(-80, 0, 1))
        assertEquals(SignalValue(-80, "RSSI"), NetworkUtils.getSignalDbm(gsm))
        assertEquals(16, NetworkUtils.getSignalType(gsm))
        // No reading at all gives no negative dBm, which MainActivity treats as "no signal".
        assertTrue(NetworkUtils.getSignalDbm(SignalStrength()).first >= 0)
        // A null SignalStrength gives -1 as the type.
        assertEquals(-1, NetworkUtils.getSignalType(null))
    }

    @Test
    fun simStateNamesQualityAndStandard() {
        assertEquals("UNKNOWN", NetworkUtils.getSimStateName(0))
        assertEquals("ABSENT", NetworkUtils.getSimStateName(1))
        assertEquals("READY", NetworkUtils.getSimStateName(5))
        assertEquals("CARD_RESTRICTED", NetworkUtils.getSimStateName(9))
        // A state outside the named ones falls to "Else".
        assertEquals("Else", NetworkUtils.getSimStateName(42))
        // The bounds are inclusive: -55 is excellent, -56 to -75 good, -76 to -85 ok, and -86 low.
        val q = listOf(-55, -56, -75, -76, -85, -86).map { NetworkUtils.getSignalQuality(ctx, it) }
        val s = listOf(R.string.excellent, R.string.good, R.string.good, R.string.ok, R.string.ok, R.string.low).map { ctx.getString(it) }
        assertEquals(s, q)
        // Standard 6 gives the ax string and the label "WiFi 6".
        assertEquals(SignalValue(ctx.getString(R.string.wifi_standard_ax), "WiFi 6"), NetworkUtils.getWifiStandard(ctx, 6))
    }

    /**
     * Each cell kind defaults to a freshly constructed instance with no reading set, so the
     * extraction sees only the one that is passed.
     */
    private fun strength(
        gsm: CellSignalStrengthGsm = CellSignalStrengthGsm(),
        wcdma: CellSignalStrengthWcdma = CellSignalStrengthWcdma(),
        lte: CellSignalStrengthLte = CellSignalStrengthLte(),
    ) = SignalStrength(CellSignalStrengthCdma(), gsm, wcdma, CellSignalStrengthTdscdma(), lte, CellSignalStrengthNr())
}
