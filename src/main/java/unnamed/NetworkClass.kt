package unnamed

/**
 * The network classes the meters tell apart: the cellular generations and Wi-Fi.
 */
enum class NetworkClass {
    CLASS_2G, CLASS_3G, CLASS_4G, CLASS_5G, WIFI
}
