/*
 * Gives any Fragment typed properties for the settings screen's buttons and labels. Each read runs
 * a fresh findViewById on the fragment's current root view, and nothing is cached.
 */
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvivan.wifisignalstrengthmeter.R

// The views of layout fragment_settings, as the retired kotlinx synthetic plugin gave them to a Fragment.
val Fragment.parentSettingsLayout: LinearLayout get() = requireView().findViewById(R.id.parentSettingsLayout)
/**
 * requireView() throws IllegalStateException when the fragment has no view, so these properties
 * can be read only between onCreateView returning a view and onDestroyView.
 */
val Fragment.tvVersion: TextView get() = requireView().findViewById(R.id.tvVersion)
val Fragment.tvBackground: TextView get() = requireView().findViewById(R.id.tvBackground)
val Fragment.btnRate: Button get() = requireView().findViewById(R.id.btnRate)
val Fragment.btnUpgrade: Button get() = requireView().findViewById(R.id.btnUpgrade)
val Fragment.btnOther: Button get() = requireView().findViewById(R.id.btnOther)
val Fragment.btnShare: Button get() = requireView().findViewById(R.id.btnShare)
val Fragment.btnWhoUseWiFi: Button get() = requireView().findViewById(R.id.btnWhoUseWiFi)
val Fragment.btnWiFiPasswordShow: Button get() = requireView().findViewById(R.id.btnWiFiPasswordShow)
