package unnamed

/**
 * One line of the Wi-Fi roaming log: the network it belongs to, "Connected" or "Disconnected",
 * the SSID and BSSID, the roam path ("old -> new" BSSID) and the time it happened.
 */
data class RoamingEvent(
    val networkId: String,
    val status: String,
    val ssid: String,
    val bssid: String,
    val roamPath: String,
    val time: String
)
