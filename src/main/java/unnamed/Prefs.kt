package unnamed

import com.evvivan.wifisignalstrengthmeter.R

/** The background preference: its key and the drawable used until the user sets one. */
object Prefs {
    val key = "background"
    /**
     * A drawable resource id (an Int), not a loaded drawable.
     */
    val defaultValue = R.drawable.bg_0
}
