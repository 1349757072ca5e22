/*
 * Hosts the settings screen by inflating activity_settings and placing a SettingsFragment in its
 * container.
 */
package com.evvivan.wifisignalstrengthmeter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvivan.wifisignalstrengthmeter.fragment.SettingsFragment

/** Opened from the drawer's settings item; shows SettingsFragment. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // First creation only; on recreation the fragment manager already restores the earlier
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settingsContainer, SettingsFragment.newInstance()).commit()
        }
    }
}
