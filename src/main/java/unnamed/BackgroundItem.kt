package unnamed

/** One choice in the background grid: its thumbnail and its full-size drawable. */
data class BackgroundItem(val thumb: Int, val background: Int)
