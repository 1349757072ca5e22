package unnamed

/**
 * Three values about a network type: an icon or display flag, the network class, and its name.
 */
data class NetworkTypeInfo<A, B, C>(val first: A, val second: B, val third: C) {
    val networkClass: B get() = second
    val generationName: C get() = third
}
