package com.evvivan.wifisignalstrengthmeter.ui.speedview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import com.evvivan.wifisignalstrengthmeter.R
import unnamed.ArcSegment
import unnamed.LogUtils
import unnamed.MeterData
import unnamed.NetworkClass
import unnamed.NetworkUtils

/**
 * Custom speed view widget.
 */
class MeterView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // widget full circle diameter size.
    private var diameter = 400

    // screen aspect (height/width) threshold.
    private val aspectThreshold = 2.51

    // device DPI threshold.
    private val dpiThreshold = 280

    // device screen aspect.
    private var screenAspect = 1.5f

    // widget start rotate angle of sector.
    private val startAngle = 135.0f

    // widget sector angle.
    private var sweepAngle = 270.0f

    // widget title text size.
    private var titleTextSize = 0f

    // widget info text size.
    private var textSize = 0f

    // scale number text size.
    private var numberTextSize = 0f

    // current value text size.(large digits in center)
    private var curValueTextSize = 0f

    // icon size.(wifi/cellular)
    private var iconSize = 0

    // animation duration in ms.
    private val animDuration = 1_000L

    // widget padding.
    private var padding = 0f

    // widget full-inset of arc.
    private var arcInset = 0

    // widget text color.
    private var textColor = Color.WHITE

    // widget up/down text color.
    private var upTextColor = Color.WHITE

    // degrees per unit value.
    private var degreesPerUnit = 1.0f

    // widget internal needle's path.
    private val needlePath = Path()

    // widget internal hub paint's path.
    private val hubPath = Path()

    // widget internal inner hub's path.
    private val hubInnerPath = Path()

    // widget internal hub paint.
    private val hubStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // widget internal needle paint.
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // widget internal hub fill paint.
    private val hubFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // needle offset.
    private val needleOffset = 20.0f

    // current meter type(determine to draw).
    var curMeterType = NetworkClass.WIFI

    // device density DPI.
    private var densityDpi = 400

    // current view data container.
    private var meterData = MeterData()

    // current meter type's full color segments.
    private var segments = ArrayList<ArcSegment>()

    // value range(minimum value, scale maximum & range length).
    private var minValue = -1
    private var scaleMax = 1
    private var valueRange = 0

    // needle's base Y-value.
    private var needleBaseY = 0f

    // needle hub drawing parameters.
    private var hubRadius = 0f
    private var centerX = 0f
    private var centerY = 0f

    // drawing widget's text paints.
    private lateinit var titlePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var upTextPaint: Paint
    private lateinit var curValuePaint: Paint
    private lateinit var numberPaint: Paint

    // drawing widget's sector segment paints.
    private lateinit var arcPath: Path
    private lateinit var bgRect: RectF
    private lateinit var progressRect: RectF

    // animation progress.
    private lateinit var progressAnimator: ValueAnimator

    // canvas draw smooth filter.
    private lateinit var mDrawFilter: PaintFlagsDrawFilter

    // animation value.(updated by progress animator)
    private var animatedValue = 0f

    // animation start value.
    private var animStartValue = 0f

    // element color(segments/needle/hub).
    private var colors = intArrayOf(Color.GREEN, Color.YELLOW, Color.RED, Color.RED)

    // widget internal values.
    private var maxValue = 0f
    private var currentValue = 0f
    private var strokeWidth = 0f
    private val TAG = MeterView::class.java.simpleName

    // widget visible icons
    private var wifiIcon: Drawable? = null
    private var cellularIcon: Drawable? = null
    private var upDownIcon: Drawable? = null

    // detail mode(ticks & values) or simple mode(labels & percentage)
    var detailMode: Boolean = true

    // clamped current value
    private var clampedValue = 0f

    init{
        strokeWidth = convertToPx(10f).toFloat()
        titleTextSize = convertToPx(24f).toFloat()
        textSize = convertToPx(15f).toFloat()
        numberTextSize = convertToPx(16f).toFloat()
        curValueTextSize = convertToPx(28f).toFloat()
        iconSize = convertToPx(28f)
        padding = convertToPx(13f).toFloat()
        arcInset = convertToPx(10f)

        // Attributes must be read before init(), because init() builds the hub, needle and segment
        // colours from colors and may override the strokeWidth read here.
        readAttributes(context, attrs)
        init()
    }

    // set new meter data to view and display after data updated.
    fun setCurrentValues(value:MeterData){
        meterData = value
        setCurrentValues(value.signalValue)
    }

    // set new value to update view.
    private fun setCurrentValues(value: Float) {
        // A value of exactly 0 is never shifted by minValue, so it always clamps to 0 and parks
        // the needle at the arc start; any other value becomes its offset from minValue, clamped
        // to 0..maxValue (e.g. with minValue -100 and maxValue 70, -60 gives 40 and -20 gives 70).
        var newValue = value
        currentValue = newValue

        if (newValue != 0f) {
            newValue -= minValue
        }

        if (newValue > maxValue) {
            newValue = maxValue
        }
        if (newValue < 0) {
            newValue = 0f
        }
        clampedValue = newValue

        animStartValue = animatedValue
        // The animation starts from the needle's current angle, so a new value arriving mid-swing
        // continues from where the needle is instead of jumping back.
        animateProgress(animStartValue, clampedValue * degreesPerUnit)
    }

    // convert dp to rounded px.
    private fun convertToPx(d: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds half away from zero, e.g. 10dp at density 2.75 is 27.5 + 0.5, which gives 28px.
        val densityPixel = if (d >= 0) 0.5f else -0.5f
        return (d * density + densityPixel).toInt()
    }

    // draw internal hub for needle.
    private fun drawHub(canvas: Canvas) {
        // draw circle hub1
        canvas.drawPath(hubPath, hubStrokePaint)

        // draw circle hub2
        canvas.drawPath(hubInnerPath, hubFillPaint)
    }

    // draw wifi/cellular meter icon.
    private fun drawIcon(canvas: Canvas) {
        // determine icon offset by screen aspect & density.
        var scale = 7
        // On screens that are not tall and have at least 280 DPI, the icon moves closer to the
        // centre (5 title heights above it instead of 7).
        if (!(screenAspect > aspectThreshold) && densityDpi >= dpiThreshold) {
            scale = 5
        }

        // draw wifi icon.
        var top = (centerY - scale * titleTextSize).toInt()
        val left = centerX.toInt() - iconSize / 2
        if (curMeterType == NetworkClass.WIFI) {
            wifiIcon?.setBounds(left, top, left + iconSize, top + iconSize)
            wifiIcon?.draw(canvas)

            // or draw cellular icon.
        } else {
            cellularIcon?.setBounds(left, top, left + iconSize, top + iconSize)
            cellularIcon?.draw(canvas)
        }
    }

    // draw meter needle(following animation values).
    private fun drawNeedle(canvas: Canvas) {
        needlePath.reset()
        needlePath.moveTo(centerX, width / 8f + needleOffset)

        val halfWidth = 0.5f * width
        val baseY = halfWidth + needleOffset

        needleBaseY = baseY
        needlePath.lineTo(centerX - hubRadius, baseY)
        needlePath.lineTo(centerX + hubRadius, baseY)

        // needle degree offset value to rotate position before drawing.
        val needleAngle = animatedValue - 135

        // The needle path points straight up, so subtracting 135 maps 0 degrees of progress to the
        // arc start at the lower left; with a 270 sweep, full scale turns it to +135 at the lower
        // right. This rotation is never restored, so anything drawn afterwards is rotated too.
        canvas.rotate(needleAngle, centerX, centerY)
        canvas.drawPath(needlePath, needlePaint)
    }

    // draw arc's ticks using position.
    // only call on detail mode.
    private fun drawTicks(canvas: Canvas) {
        // step between each ticks(value).
        val step = valueRange / 6f

        // digits ticks.(text-value drawing on arc-path)
        var value = 0f
        // The rotations accumulate, so save/restore keeps them from leaking into later drawing.
        canvas.save()
        // 31 rotations of 9 degrees. Labels are drawn only where j is a multiple of 5, giving 7
        // labels 45 degrees apart, valued minValue + 0 up to minValue + valueRange in sixths.
        for (j in 0..30) {
            if (j in 16..19) {
                canvas.rotate(9f, centerX, centerY)
                continue
            }

            if (j % 5 == 0) {
                // ticks on outer.
                val dist = strokeWidth + 10f

                // digit ticks
                canvas.drawTextOnPath(
                    String.format("%.0f", minValue + value),
                    arcPath,
                    0f,
                    dist + numberTextSize,
                    numberPaint
                )
                value += step
            }
            canvas.rotate(9f, centerX, centerY)
        }
        canvas.restore()
    }

    // draw arc's segment detail(determine color and length of each segment.)
    private fun drawSegments(canvas: Canvas) {
        val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val arcRect = RectF()
        for (seg in segments) {
            // This shadows the field. The total inset is half the stroke plus arcInset twice, so
            // the 1.4x stroke stays inside the view width.
            val padding = strokeWidth * 0.5f + arcInset

            arcRect[padding + arcInset, padding + arcInset, width - padding - arcInset] =
                width - padding - arcInset
            arcPaint.strokeWidth = strokeWidth * 1.4f
            arcPaint.color = seg.color

            // Round caps soften the segment ends in simple mode; butt caps keep the gaps between
            // segments crisp in detail mode.
            if (!detailMode) {
                arcPaint.strokeCap = Paint.Cap.ROUND
            } else {
                arcPaint.strokeCap = Paint.Cap.BUTT
            }

            arcPaint.style = Paint.Style.STROKE
            canvas.drawArc(arcRect, seg.start, seg.sweep, false, arcPaint)
        }
    }

    // calculate signal distance with specify network frequency.
    private fun getDistance(): String {
        val freq = meterData.frequency
        // Returns an empty string when no frequency is known or the estimate throws; otherwise one
        // decimal, e.g. 3.46 becomes "~3.5m".
        if (freq == 0) {
            return ""
        }

        return try {
            String.format("~%.1fm", NetworkUtils.calculateDistance(freq, meterData.signalValue))
        } catch (e: Exception) {
            ""
        }
    }

    // read custom view attributes and determine to use custom values.
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeterView)

        // color
        colors[0] = typedArray.getColor(R.styleable.MeterView_meterColor1, Color.GREEN)
        colors[1] = typedArray.getColor(R.styleable.MeterView_meterColor2, colors[0])
        colors[2] = typedArray.getColor(R.styleable.MeterView_meterColor3, colors[0])
        colors[3] = colors[2]

        // sweep angle, stroke width & max value
        sweepAngle = typedArray.getInteger(R.styleable.MeterView_meterSweepAngle, 270).toFloat()
        strokeWidth = typedArray.getDimension(R.styleable.MeterView_meterStrokeWidth, convertToPx(10f).toFloat())
        maxValue = typedArray.getFloat(R.styleable.MeterView_meterMaxValue, 0f)

        // text colors
        textColor = typedArray.getColor(R.styleable.MeterView_meterTextColor, Color.WHITE)
        upTextColor = typedArray.getColor(R.styleable.MeterView_meterUpTextColor, Color.WHITE)

        // wifi/cellular icons
        wifiIcon = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_wifi)
        cellularIcon = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_signal_cellular)
        upDownIcon = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_up_down)

        setMeterType(NetworkClass.WIFI)
        setCurrentValues(clampedValue)
        setMaxValues(maxValue)
        // Recycled last; the typed array must not be read after this point.
        typedArray.recycle()
    }

    // get screen width.
    private fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        var width = 0
        val metrics = DisplayMetrics()
        // From API 30 on, the width excludes system bar insets; older versions use the raw display
        // width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            width = windowMetrics.bounds.width() - insets.left - insets.right

        } else {
            @Suppress("DEPRECATION") wm.defaultDisplay.getMetrics(metrics)
            width = metrics.widthPixels
        }

        return width
    }

    // draw low/ok/good labels on the arc.
    // only call on simple mode to replace ticks.
    private fun drawLabels(canvas: Canvas) {
        canvas.save()
        val loDist = strokeWidth + 10f
        val okDist = strokeWidth + 10f
        val goDist = strokeWidth + 10f

        // The rotations add up: the labels sit 20, 65 and 180 degrees along arcPath from its
        // start.
        canvas.rotate(20f, centerX, centerY)
        canvas.drawTextOnPath(
            context.getString(R.string.low),
            arcPath,
            0f,
            loDist + numberTextSize,
            numberPaint
        )

        canvas.rotate(45f, centerX, centerY)
        canvas.drawTextOnPath(
            context.getString(R.string.ok),
            arcPath,
            0f,
            okDist + numberTextSize,
            numberPaint
        )

        canvas.rotate(115f, centerX, centerY)
        canvas.drawTextOnPath(
            context.getString(R.string.good),
            arcPath,
            0f,
            goDist + numberTextSize,
            numberPaint
        )
        canvas.restore()
    }

    // draw text info like frequency,link speed,...; the widget center like symbol,title etc.
    private fun drawInfo(canvas: Canvas) {
        var scale = 4f
        // The same screen test lowers the title from 4 to 2.7 title heights above the centre.
        if (!(screenAspect > aspectThreshold) && densityDpi >= dpiThreshold) {
            scale = 2.7f
        }

        canvas.drawText(
            meterData.title,
            centerX,
            centerY - scale * titleTextSize,
            titlePaint
        )

        if (detailMode) {
            // draw current value/unit.
            canvas.drawText(
                String.format("%.0f", currentValue),
                centerX,
                centerY + 3.5f * titleTextSize,
                curValuePaint
            )
            canvas.drawText(meterData.unit, centerX, centerY - textSize * 2.4f, textPaint)

            // draw left info label & value.
            var offset = 5.4f
            if (curMeterType == NetworkClass.WIFI) {
                // draw link speed label.
                canvas.drawText(
                    context.getString(R.string.txt_link_speed),
                    centerX - textSize * offset,
                    centerY,
                    textPaint
                )
            } else {
                canvas.drawText(meterData.infoLabel, centerX - textSize * offset, centerY, textPaint)
            }
            // ascent() is negative, so this baseline is one line height plus 10px below the label.
            canvas.drawText(
                meterData.infoValue,
                centerX - textSize * offset,
                centerY - textPaint.ascent() + textPaint.descent() + 10f,
                textPaint
            )

            if (curMeterType == NetworkClass.WIFI) {
                // draw frequency label & value
                canvas.drawText(
                    context.getString(R.string.txt_frequency),
                    centerX + textSize * offset,
                    centerY,
                    textPaint
                )
                canvas.drawText(
                    if (meterData.frequency == 0) "-" else "${
                        meterData.frequency
                    } Mhz",
                    centerX + textSize * offset,
                    centerY - textPaint.ascent() + textPaint.descent() + 10f,
                    textPaint
                )

                // estimate distance
                canvas.drawText(
                    getDistance(),
                    centerX + textSize * offset,
                    centerY + titleTextSize * 2.7f + 10f,
                    textPaint
                )

            }

            // draw up/down values(non-wifi only).
            if (curMeterType != NetworkClass.WIFI && meterData.downValue != "-" && meterData.upValue != "-") {
                canvas.drawText(meterData.upValue, centerX + textSize * offset, centerY, upTextPaint)
                canvas.drawText(
                    meterData.downValue,
                    centerX + textSize * offset,
                    centerY - textPaint.ascent() + textPaint.descent() + 10f,
                    textPaint
                )

                // draw up-down indicate icon(non-wifi only).
                val left = (centerX + textSize * offset - iconSize / 2).toInt()
                val top =
                    (centerY + textPaint.ascent() * 3.7f + textPaint.descent() + 10f).toInt()
                upDownIcon?.setBounds(left, top, left + iconSize, top + iconSize)
                upDownIcon?.draw(canvas)
            }

            if (meterData.networkName.isNotEmpty()) {
                // draw network name.
                canvas.drawText(
                    meterData.networkName,
                    centerX,
                    centerY + titleTextSize * 5.67f,
                    textPaint
                )
            }
        } else {
            // draw percentage(simple mode).
            canvas.drawText(
                meterData.percent.toString(),
                centerX,
                centerY + titleTextSize * 3.5f,
                curValuePaint
            )
            canvas.drawText("%", centerX, centerY - textSize * 2.4f, textPaint)
        }
    }

    // using animator to animate needle/progress by value.
    private fun animateProgress(from: Float, to: Float) {
        // A running animation would keep writing the needle angle, so it stops first.
        if (::progressAnimator.isInitialized) progressAnimator.cancel()
        progressAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = animDuration
            setTarget(this@MeterView.animatedValue)
            // onDraw invalidates every frame, so writing the value here is enough for the needle
            // to follow.
            addUpdateListener { animation ->
                this@MeterView.animatedValue = animation.animatedValue as Float
            }
            start()
        }
    }

    // setup widget diameter, sizes, paints, paths & segments.
    private fun init() {
        // The diameter is 90% of the usable screen width, or 60% when height/width is below 1.56
        // (wide screens). If reading metrics fails, the 90% size and the default aspect of 1.5
        // stay.
        diameter = (0.9 * getScreenWidth()).toInt()
        try {
            screenAspect =
                resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels.toFloat()

            if (screenAspect < 1.56) {
                diameter = (0.6 * getScreenWidth()).toInt()
            }

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        // update size base on screen aspect.
        if (screenAspect > aspectThreshold) {
            titleTextSize = convertToPx(14f).toFloat()
            textSize = convertToPx(13f).toFloat()
            numberTextSize = convertToPx(14f).toFloat()
            curValueTextSize = convertToPx(22f).toFloat()
            iconSize = convertToPx(22f)
            strokeWidth = convertToPx(12f).toFloat()
        }

        // device DPI-based adjust widget size.
        try {
            densityDpi = context.resources.displayMetrics.densityDpi

            if (densityDpi < dpiThreshold) {
                titleTextSize = convertToPx(14f).toFloat()
                textSize = convertToPx(13f).toFloat()
                numberTextSize = convertToPx(14f).toFloat()
                curValueTextSize = convertToPx(22f).toFloat()
                iconSize = convertToPx(22f)
                strokeWidth = convertToPx(12f).toFloat()
            }

        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        bgRect = RectF()
        bgRect.top = padding + strokeWidth / 2f
        bgRect.left = padding + strokeWidth / 2f
        bgRect.right = (diameter + (padding + strokeWidth / 2f))
        bgRect.bottom = (diameter + (padding + strokeWidth / 2f))

        progressRect = RectF()
        progressRect.top = padding + strokeWidth * 2f
        progressRect.left = padding + strokeWidth * 2f
        progressRect.right = diameter + padding + strokeWidth * 2f
        progressRect.bottom = diameter + padding + strokeWidth * 2f

        // This is half the square side from onMeasure, e.g. padding 36, stroke 28 and diameter 972
        // give a side of 1072 and a centre of 536.
        centerX = (padding * 2f + strokeWidth + diameter) / 2f
        centerY = (padding * 2f + strokeWidth + diameter) / 2f

        titlePaint = Paint()
        titlePaint.textSize = titleTextSize
        titlePaint.color = textColor
        titlePaint.textAlign = Paint.Align.CENTER

        textPaint = Paint()
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER

        upTextPaint = Paint()
        upTextPaint.textSize = textSize
        upTextPaint.color = upTextColor
        upTextPaint.textAlign = Paint.Align.CENTER

        numberPaint = Paint()
        numberPaint.textSize = numberTextSize
        numberPaint.color = textColor
        numberPaint.textAlign = Paint.Align.CENTER

        curValuePaint = Paint()
        curValuePaint.textSize = curValueTextSize
        curValuePaint.color = textColor
        curValuePaint.textAlign = Paint.Align.CENTER

        arcPath = Path()
        mDrawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        hubRadius = convertToPx(12f).toFloat()
        hubStrokePaint.style = Paint.Style.STROKE
        hubStrokePaint.color = Color.parseColor("#434343")
        hubFillPaint.style = Paint.Style.FILL
        hubFillPaint.color = colors[2]

        needlePaint.color = colors[0]
        hubPath.addCircle(centerX, centerY, hubRadius, Path.Direction.CW)
        hubStrokePaint.strokeWidth = 0.9f * hubRadius
        hubInnerPath.addCircle(
            centerX,
            centerY,
            hubRadius * 0.6f,
            Path.Direction.CW
        )

        // detail arc segments
        val arcStep = 22.5f
        var arcAngle = startAngle
        // The thirteen segments are each 22.5 degrees wide, drawn 1 degree shorter to leave a gap.
        // k = 0..2 use colors[0], and the 2..4 branch only catches 3 and 4, so they use colors[1];
        // the rest use colors[2].
        for (k in 0..12) {
            val color = if (k in 0..2) {
                colors[0]
            } else if (k in 2..4) {
                colors[1]
            } else {
                colors[2]
            }

            segments.add(ArcSegment(arcAngle, arcStep - 1, color))
            // For k >= 1, a segment starts at startAngle + 22.5 * (k - 1), so the last one (k =
            // 12) starts at 382.5 and ends at 404, just inside startAngle + 270.
            arcAngle = startAngle + arcStep * k
        }

        arcPath.reset()
        // The path starts at angle 0 and runs sweepAngle clockwise; tick and label text are placed
        // along it after canvas rotation.
        arcPath.addArc(bgRect, 0f, sweepAngle)
    }

    private fun setMaxValues(max: Float) {
        maxValue = max
        // max must be non-zero; with 0 the ratio is infinite. For example, 270 / 70 gives about
        // 3.86 degrees per unit.
        degreesPerUnit = sweepAngle / max
    }

    // update meter type or current data.
    fun update(type: NetworkClass, data: MeterData) {
        // On a type change, data is not applied: setMeterType() resets to an empty MeterData, and
        // the passed data only shows on the next call with the same type.
        if (type != curMeterType) {
            setMeterType(type)
            LogUtils.d(TAG, "setMeterType: ${type.name}")

        } else {
            meterData = data
            setCurrentValues(data.signalValue)
        }
    }

    // canvas drawing-event listener.
    override fun onDraw(canvas: Canvas) {
        canvas.drawFilter = mDrawFilter

        // arc segments.
        drawSegments(canvas)
        if (detailMode) {
            drawTicks(canvas)
        } else {
            drawLabels(canvas)
        }

        // center labels
        drawInfo(canvas)

        // meter type icon
        drawIcon(canvas)

        // meter needle.
        drawNeedle(canvas)

        // drawing dot hub
        drawHub(canvas)

        // keep redrawing while the needle animates
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored; the view is always a square sized from the diameter,
        // padding and stroke.
        val height = 2f * padding + strokeWidth + diameter
        val width = height.toInt()

        setMeasuredDimension(width, width)
    }

    // set current meter network type and reset values.
    fun setMeterType(networkType: NetworkClass) {
        // The range is stored before the reset below, so the reset value is clamped against the
        // new network's minValue and range.
        val range = NetworkUtils.getRssiRange(networkType)
        minValue = range.first
        valueRange = range.second
        scaleMax = minValue + valueRange
        setMaxValues(valueRange.toFloat())

        curMeterType = networkType
        // The reset to an empty MeterData also restarts the needle animation for the new range.
        setCurrentValues(MeterData())
    }
}
