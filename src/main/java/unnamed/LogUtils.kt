package unnamed

import android.util.Log

/**
 * The app's debug log.
 */
object LogUtils {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
