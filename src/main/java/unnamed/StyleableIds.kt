package unnamed

import com.evvivan.wifisignalstrengthmeter.R

/** Styleable arrays of the custom views (res/values/attrs_meter.xml). */
object StyleableIds {
    val meterView: IntArray = R.styleable.MeterView
}
