// Stand-in for MPAndroidChart's LineChart: a small view that plots each data set of its LineData
// as a line (filled below when asked), scaled into the view over the visible x-range, with the
// enabled y-axes' end labels and a legend of the sets' labels. It takes no touch input and draws
// no description, so those settings are accepted and not used.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Plots from fields only: onDraw rescans every entry on each frame to find the x- and y-ranges, so
 * setData, moveViewToX and notifyDataSetChanged only need to invalidate. Unlike the library, it
 * draws no grid, no x-axis labels and no y-axis labels between the two ends.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewX;
    private boolean autoScaleMinMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Widest x-span shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /** Puts the left edge of the visible range at x, as far as the data reaches. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /** True: the y-range follows the visible entries only; false: all entries. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Empty here, while in the library turning touch off stops its drag, scale and highlight
     * gestures.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    /**
     * Ignored here, while the library draws the description text, by default in the bottom right
     * corner.
     */
    public void setDescription(Description description) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this draws nothing, while the library draws its no-data text in the middle
        // of the view.
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        float density = getResources().getDisplayMetrics().density;
        RectF content = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize() * density);
            content.bottom -= paint.getFontSpacing() + 4 * density;
            drawLegend(canvas, content.bottom + 4 * density - paint.ascent(), density);
        }
        if (xMin > xMax) {
            return;
        }
        float range = Math.min(xMax - xMin, visibleXRange);
        float left = Math.max(xMin, Math.min(viewX, xMax - range));
        float right = left + range;

        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!autoScaleMinMax || (e.getX() >= left && e.getX() <= right)) {
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (yMin > yMax) {
            yMin = 0;
            yMax = 0;
        }
        float span = yMax - yMin;
        // Both y-axes take the left axis's fixed ends and spacing here, while in the library each
        // axis uses its own settings and the range of the data sets bound to it.
        float low = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum()
                : yMin - span * axisLeft.getSpaceBottom() / 100f;
        float high = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum()
                : yMax + span * axisLeft.getSpaceTop() / 100f;
        if (high <= low) {
            high = low + 1;
        }

        paint.setTextSize(axisLeft.getTextSize() * density);
        content.top += paint.getFontSpacing() / 2;
        content.bottom -= paint.getFontSpacing() / 2;
        if (axisLeft.isEnabled()) {
            content.left += labelWidth(axisLeft, low, high) + 4 * density;
            drawAxisLabels(canvas, axisLeft, low, high, content, content.left - 2 * density, Paint.Align.RIGHT);
        }
        if (axisRight.isEnabled()) {
            paint.setTextSize(axisRight.getTextSize() * density);
            content.right -= labelWidth(axisRight, low, high) + 4 * density;
            drawAxisLabels(canvas, axisRight, low, high, content, content.right + 2 * density, Paint.Align.LEFT);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, left, Math.max(right - left, 1e-6f), low, high, content, density);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, float left, float range, float low,
                         float high, RectF content, float density) {
        path.reset();
        float firstX = 0;
        float lastX = 0;
        boolean started = false;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() < left || e.getX() > left + range) {
                continue;
            }
            float px = content.left + (e.getX() - left) / range * content.width();
            float y = Math.max(low, Math.min(high, e.getY()));
            float py = content.bottom - (y - low) / (high - low) * content.height();
            if (started) {
                path.lineTo(px, py);
            } else {
                path.moveTo(px, py);
                firstX = px;
                started = true;
            }
            lastX = px;
        }
        if (!started) {
            return;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, content.bottom);
            fill.lineTo(firstX, content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private float labelWidth(YAxis axis, float low, float high) {
        return Math.max(paint.measureText(axis.getValueFormatter().getAxisLabel(low, axis)),
                paint.measureText(axis.getValueFormatter().getAxisLabel(high, axis)));
    }

    /** The labels of the axis ends, at the top and bottom of the plot. */
    private void drawAxisLabels(Canvas canvas, YAxis axis, float low, float high, RectF content,
                                float x, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        float middle = (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(axis.getValueFormatter().getAxisLabel(high, axis), x, content.top - middle, paint);
        canvas.drawText(axis.getValueFormatter().getAxisLabel(low, axis), x, content.bottom - middle, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas, float baseline, float density) {
        float form = 8 * density;
        float gap = 6 * density;
        float total = 0;
        for (ILineDataSet set : data.getDataSets()) {
            total += form + gap / 2 + paint.measureText(set.getLabel()) + gap * 2;
        }
        float x = (getWidth() - total + gap * 2) / 2;
        float formY = baseline + (paint.ascent() + paint.descent()) / 2;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, set.getLineWidth() * density));
            paint.setColor(set.getColor());
            canvas.drawLine(x, formY, x + form, formY, paint);
            x += form + gap / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + gap * 2;
        }
    }
}
