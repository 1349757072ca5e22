package unnamed

/**
 * A pair of values, such as a dBm reading and its unit.
 */
data class SignalValue<A, B>(val first: A, val second: B)
