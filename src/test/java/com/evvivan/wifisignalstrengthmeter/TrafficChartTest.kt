/*
 * Checks the traffic chart's legend labels and plotted values. Samples go straight to an
 * OverlayChartController built on a MainActivity that is only created. The chart data's data sets
 * are then read back, download first and upload second.
 */
package com.evvivan.wifisignalstrengthmeter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.OverlayChartController

/** The traffic chart (OverlayChartController) on the main screen's binding. */
@RunWith(RobolectricTestRunner::class)
class TrafficChartTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, controller
     * and empty chart.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
    private val controller = OverlayChartController(activity, activity.binding)
    private val data get() = activity.binding.trafficChart.chart.data

    private fun legend(down: Double, up: Double): List<String> {
        // The labels are read right after the append, so they reflect the newest sample.
        controller.appendSample(down, up)
        return data.dataSets.map { it.label }
    }

    @Test
    fun legendShowsRatesInBytesKilobytesAndMegabytesPerSecond() {
        assertEquals(listOf("Down: 0.0 Bps", "Up: 512 B/s"), legend(0.0, 512.0))
        assertEquals(listOf("Down: 1.2 KB/s", "Up: 1.5 MB/s"), legend(1234.0, 1_500_000.0))
    }

    @Test
    fun ratesBelow8000BytesPerSecondArePlottedAsZeroButStillNamed() {
        // 7999 and 8000 both round to "8 KB/s" in the label, but the plotted values below show
        // that only 8000 passes the plotting threshold.
        assertEquals(listOf("Down: 8 KB/s", "Up: 8 KB/s"), legend(7999.0, 8000.0))
        // This reads the last entry of each data set, which is the sample just appended.
        val (down, up) = data.dataSets.map { it.getEntryForIndex(it.entryCount - 1).y }
        assertEquals(0f, down)
        assertEquals(8000f, up)
    }
}
