/*
 * Works as a smoke run rather than a check of details. It starts the launch activity, then moves
 * the main looper forward in one-second steps, starting whatever activity was last requested,
 * until the current one is named MainActivity. After one more simulated second it collects visible
 * texts and renders the decor view with native graphics, so the PNG holds real pixels.
 */
package com.evvivan.wifisignalstrengthmeter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): opens the app as the launcher does, runs its timers and follows the screens it
 * starts until MainActivity shows, then prints that screen's visible texts and saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    @Test
    fun launcherLeadsToMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var seconds = 0
        // Classes are compared by simple name only; seconds++ < 60 caps the wait at 60 simulated
        // seconds before the assertion below fails.
        while (activity.javaClass.simpleName != "MainActivity" && seconds++ < 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Only one started intent is taken per step; if a screen started two within a second,
            // the second is taken on the next step.
            shadowOf(app).nextStartedActivity?.let { activity = start(it) }
        }
        assertEquals("MainActivity", activity.javaClass.simpleName)
        // Lets MainActivity's posted startup work run before texts and pixels are captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = activity.window.decorView
        println("Visible texts of ${activity.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
        // createBitmap throws on a zero width or height, so this relies on setup() having made the
        // window visible and laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates target/screenshots
        // when it is missing.
        val png = File("target/screenshots/main.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun texts(v: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        !v.isShown -> emptyList()
        // Depth-first in child order, so texts print top to bottom as laid out in the hierarchy.
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }
}
