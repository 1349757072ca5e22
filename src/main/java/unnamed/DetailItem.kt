package unnamed

import androidx.annotation.DrawableRes

/** One row of WifiDetailsDialog: an icon, a title and its value. */
data class DetailItem(@DrawableRes val icon: Int, val title: String, val value: String)
