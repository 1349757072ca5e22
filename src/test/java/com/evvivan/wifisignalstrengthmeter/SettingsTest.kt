/*
 * Drives the settings, splash and FAQ screens under Robolectric. Helpers open SettingsActivity and
 * click its background row to show the chooser AlertDialog. They force a measure and layout on the
 * chooser's RecyclerView so rows exist, then tap rows and press dialog buttons, idling the main
 * looper after each step so posted work runs. A background choice is checked three ways: the
 * drawable id stored under Prefs.key in default SharedPreferences, the resource the layout
 * background was created from, and the frame selected in the grid. Store buttons are checked
 * through the intents they start, and the splash through simulated main-looper time.
 */
package com.evvivan.wifisignalstrengthmeter

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Prefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    /**
     * One application context for the test; the preferences below and the package manager shadows
     * all hang off it.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so every use reads the default preferences again; tests that seed a value write it
     * before opening the screen that reads it.
     */
    private val pref get() = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * setup() runs create, start, postCreate, resume and visible, so views are inflated and click
     * listeners are in place.
     */
    private fun openSettings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Yields the resource id the view's background was created from, which lets tests compare it
     * with R.drawable ids directly.
     */
    private fun bgRes(view: View) = shadowOf(view.background).createdFromResId

    private fun openChooser(activity: SettingsActivity): AlertDialog {
        activity.findViewById<View>(R.id.tvBackground).performClick()
        // The chooser may be shown through posted work, so the looper is idled before asking for
        // the latest dialog; the cast assumes the chooser is an androidx AlertDialog.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun grid(dialog: Dialog): RecyclerView {
        val rv = dialog.findViewById<RecyclerView>(R.id.rv_background)
        // Nothing lays out a dialog's RecyclerView in this test, so it is measured and laid out at
        // a fixed 800×2000 px; without this, no view holders exist and every position lookup
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, 2000)
        return rv
    }

    /**
     * The !! fails the test if the position has no holder, that is, if it falls outside the
     * laid-out 800×2000 area.
     */
    private fun tap(dialog: Dialog, position: Int) = grid(dialog).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    // Positions whose frame shows the selected state.
    private fun selected(dialog: Dialog): List<Int> {
        val rv = grid(dialog)
        // Only positions with a bound holder are checked; a row without one counts as not
        // selected.
        return (0 until rv.adapter!!.itemCount).filter { rv.findViewHolderForAdapterPosition(it)?.itemView?.isSelected == true }
    }

    private fun press(dialog: AlertDialog, which: Int) {
        // getButton only returns a button once the dialog is showing; the idle afterwards lets the
        // dismissal and the button's listener finish before assertions.
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun layout(activity: SettingsActivity) = activity.findViewById<View>(R.id.parentSettingsLayout)

    @Test
    fun settingsShowVersionAndSetTheChosenBackground() {
        val activity = openSettings()
        assertEquals("Version 1.3.6", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
        // With nothing stored, the screen falls back to bg_0.
        assertEquals(R.drawable.bg_0, bgRes(layout(activity)))

        val dialog = openChooser(activity)
        assertEquals(39, grid(dialog).adapter!!.itemCount)
        // Position 2 stores bg_3, and the next test shows bg_5 selected at position 4, so the grid
        // is offset by one from the drawable numbers.
        tap(dialog, 2)
        assertEquals(listOf(2), selected(dialog))
        press(dialog, AlertDialog.BUTTON_POSITIVE)

        // getInt's fallback of 0 matches no drawable, so this fails if nothing was saved.
        assertEquals(R.drawable.bg_3, pref.getInt(Prefs.key, 0))
        assertEquals(R.drawable.bg_3, bgRes(layout(activity)))
        // The saved choice is the background when the screen opens again.
        assertEquals(R.drawable.bg_3, bgRes(layout(openSettings())))
    }

    @Test
    fun cancelRestoresAndReopenedChooserFollowsTheSavedValue() {
        // Seeded before the activity opens, so both the screen and the chooser's first selection
        // are built from bg_5.
        pref.edit().putInt(Prefs.key, R.drawable.bg_5).apply()
        val activity = openSettings()
        var dialog = openChooser(activity)
        assertEquals(listOf(4), selected(dialog))
        tap(dialog, 10)
        tap(dialog, 11)
        // Two taps followed by the negative button leave both the stored value and the shown
        // background unchanged.
        press(dialog, AlertDialog.BUTTON_NEGATIVE)
        assertEquals(R.drawable.bg_5, pref.getInt(Prefs.key, 0))
        assertEquals(R.drawable.bg_5, bgRes(layout(activity)))

        // A pick left in a dialog closed without a button does not carry over.
        dialog = openChooser(activity)
        assertEquals(listOf(4), selected(dialog))
        tap(dialog, 20)
        // cancel() closes the dialog without any button, the case the comment above refers to.
        dialog.cancel()
        dialog = openChooser(activity)
        assertEquals(listOf(4), selected(dialog))
        // Pressing positive with the unchanged selection writes bg_5 back, so the stored value
        // stays the same.
        press(dialog, AlertDialog.BUTTON_POSITIVE)
        assertEquals(R.drawable.bg_5, pref.getInt(Prefs.key, 0))
    }

    @Test
    fun storeAndShareButtonsOpenTheirIntents() {
        val activity = openSettings()
        val pkg = app.packageName
        fun click(id: Int): Intent? {
            activity.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each click sees only what it
            // started; null means nothing was started.
            return shadowOf(app).nextStartedActivity
        }
        assertEquals("market://details?id=$pkg", click(R.id.btnRate)!!.dataString)
        assertEquals("market://details?id=com.example.wifisignalstrengthmeterpro", click(R.id.btnUpgrade)!!.dataString)
        // The search query is the package name with its last dot segment removed, for example a
        // package a.b.c searches for a.b.
        assertEquals("market://search?q=" + pkg.substringBeforeLast('.'), click(R.id.btnOther)!!.dataString)
        val share = click(R.id.btnShare)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent carries the store link as EXTRA_TEXT rather than as its data.
        assertEquals("http://play.google.com/store/apps/details?id=$pkg", share.getStringExtra(Intent.EXTRA_TEXT))

        // A companion app that is not installed opens its store page; an installed one is launched.
        assertEquals("market://details?id=com.example.whousemywifi.networkscanner", click(R.id.btnWhoUseWiFi)!!.dataString)
        val companion = ComponentName("com.example.wifipassword", "com.example.wifipassword.Main")
        // The companion is registered as a MAIN/LAUNCHER activity, so the package manager can
        // resolve a launch intent for it and the app starts it rather than its store page.
        shadowOf(app.packageManager).addActivityIfNotPresent(companion)
        shadowOf(app.packageManager).addIntentFilterForActivity(companion,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertEquals(companion, click(R.id.btnWiFiPasswordShow)!!.component)

        // With no store app to handle the intent, rate, upgrade and a missing companion show a toast instead.
        shadowOf(app).checkActivities(true)
        assertNull(click(R.id.btnRate))
        assertNull(click(R.id.btnUpgrade))
        assertNull(click(R.id.btnWhoUseWiFi))
        // Every earlier click resolved, so all three toasts come from the three failed clicks.
        assertEquals(3, ShadowToast.shownToastCount())
    }

    @Test
    fun splashShowsTheSavedBackgroundThenOpensMainActivity() {
        pref.edit().putInt(Prefs.key, R.drawable.bg_7).apply()
        // Only create() has run here, so the welcome text's animation is checked before the splash
        // starts or resumes.
        val controller = Robolectric.buildActivity(SplashScreen::class.java).create()
        val created = SystemClock.uptimeMillis() // the ad load fails as the splash starts
        val splash = controller.get()
        assertNotNull(splash.findViewById<View>(R.id.txtWelcome).animation)
        controller.start().resume().visible()
        assertEquals(R.drawable.bg_7, bgRes(splash.findViewById(R.id.splashScreenLayout)))

        // No ad loads here, so the splash moves on 1200 ms after the failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1150 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun pausedSplashWithABadStoredBackgroundFinishesWithoutOpeningMainActivity() {
        // 12345 is not a drawable id, so the splash has to cope with a stored background it cannot
        // load.
        pref.edit().putInt(Prefs.key, 12345).apply()
        val controller = Robolectric.buildActivity(SplashScreen::class.java).setup()
        controller.pause()
        // The screen is paused before any delay runs; 5000 ms is well past the 1200 ms seen above,
        // yet MainActivity must not start while the splash still finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun faqShowsTheQuestionsAndBackReturns() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val text = faq.findViewById<TextView>(R.id.tvFaq).text.toString()
        assertTrue(text.contains("What is Network info?"))
        assertFalse(faq.isFinishing)
        // Back goes through the OnBackPressedDispatcher, as a system back gesture would, and
        // finishes the screen.
        faq.onBackPressedDispatcher.onBackPressed()
        assertTrue(faq.isFinishing)
    }
}
