package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evvivan.wifisignalstrengthmeter.R

/**
 * Store links and sharing for the app. With [newTask] the intents start in a new task, which a
 * non-activity context (e.g. the application context) needs. Each call throws
 * ActivityNotFoundException when nothing handles its intent; callers decide what to show.
 */
class StoreUtils(private val context: Context, private val newTask: Boolean) {

    fun rateApp() = openStore("market://details?id=" + context.packageName)

    /**
     * A fixed package, not derived from this app's package name.
     */
    fun openUpgrade() = openStore("market://details?id=com.example.wifisignalstrengthmeterpro")

    // Searches the store for the maker's other apps by the package prefix they share.
    fun openOtherApps() = openStore("market://search?q=" + context.packageName.substringBeforeLast('.'))

    // Shares the app's store link as plain text.
    fun shareApp() = start(Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + context.packageName)
            .setType("text/plain"))

    private fun openStore(uri: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    private fun start(intent: Intent) {
        // Adds the flag to the intent it was given, so the caller's intent changes too.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
