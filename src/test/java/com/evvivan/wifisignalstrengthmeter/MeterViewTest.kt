package com.evvivan.wifisignalstrengthmeter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evvivan.wifisignalstrengthmeter.ui.speedview.MeterView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MeterData
import unnamed.NetworkClass
import java.time.Duration

/** MeterView's needle: a reading is clamped into its network type's range before it is drawn. */
@RunWith(RobolectricTestRunner::class)
class MeterViewTest {
    private val meter = MeterView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())

    /** The needle's rotation once its animation has run out (the last rotation onDraw makes). */
    private fun needleAngle(): Float {
        // Two seconds lets the needle animation finish, so the last rotate() in onDraw is the
        // settled angle rather than a frame partway through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var last = Float.NaN
        val canvas = object : Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) {
            override fun rotate(degrees: Float) {
                last = degrees
                super.rotate(degrees)
            }
        }
        meter.draw(canvas)
        return last
    }

    @Test
    fun readingsAreClampedIntoTheRangeOfTheMeterType() {
        // Wi-Fi: -95 dBm at the arc start, a 60 dB span over 270 degrees; the needle starts at -135.
        meter.update(NetworkClass.WIFI, MeterData(signalValue = -60f))
        // -60 dBm is 35 dB above -95, and 270 / 60 = 4.5 degrees per dB, so the needle sits at
        // -135 + 157.5 = 22.5.
        assertEquals(-135f + 35 * 4.5f, needleAngle(), 0.01f)
        meter.update(NetworkClass.WIFI, MeterData(signalValue = -20f))
        // -20 dBm is past the arc end (-95 + 60 = -35), so it clamps to the last angle, 135.
        assertEquals(135f, needleAngle(), 0.01f)
        meter.setCurrentValues(MeterData(signalValue = -100f))
        // -100 dBm is below -95 and clamps to the arc start.
        assertEquals(-135f, needleAngle(), 0.01f)
        meter.update(NetworkClass.WIFI, MeterData(signalValue = -50f))
        // Moves the needle off -135 first, so the next assertion shows that 0 brings it back
        // rather than leaving it where it was.
        needleAngle()
        // 0 means "no reading": it parks the needle instead of counting as a strong signal.
        meter.setCurrentValues(MeterData())
        assertEquals(-135f, needleAngle(), 0.01f)
    }

    @Test
    fun aNewMeterTypeResetsTheNeedleAndUsesItsOwnRange() {
        meter.update(NetworkClass.WIFI, MeterData(signalValue = -40f))
        // The needle is moved away from -135 here so that the reset on the type change can be
        // seen.
        needleAngle()
        // On a type change the reading is not applied; the next one is, in the 4G range (-140, 97).
        meter.update(NetworkClass.CLASS_4G, MeterData(signalValue = -60f))
        assertEquals(-135f, needleAngle(), 0.01f)
        meter.update(NetworkClass.CLASS_4G, MeterData(signalValue = -60f))
        // -60 is 80 above -140, at 270 / 97 ≈ 2.78 degrees per unit: -135 + 222.68 = 87.68.
        assertEquals(-135f + 80 * 270f / 97, needleAngle(), 0.01f)
    }
}
