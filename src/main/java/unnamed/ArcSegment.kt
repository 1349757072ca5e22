package unnamed

/** One coloured piece of MeterView's arc: start angle and sweep in degrees. */
data class ArcSegment(val start: Float, val sweep: Float, val color: Int)
