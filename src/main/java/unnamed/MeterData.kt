package unnamed

/**
 * What MeterView shows for one reading: [signalValue] drives the needle, [percent] is the simple
 * mode's number, and the texts fill the detail mode's labels. "-" for [upValue]/[downValue] hides
 * the up/down pair.
 */
data class MeterData(
    var title: String = "",
    var unit: String = "",
    var infoLabel: String = "",
    var infoValue: String = "",
    var frequency: Int = 0,
    var signalValue: Float = 0f,
    var percent: Int = 0,
    var upValue: String = "-",
    var downValue: String = "-",
    var networkName: String = ""
)
