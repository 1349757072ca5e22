// Stand-in for MPAndroidChart's LineDataSet: a labelled series of entries with its line and fill
// style. LineChart draws it as straight segments (a bezier at zero intensity), without point
// circles or value texts, so those settings are accepted and not used.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the given entries into a list of its own and passes them, with its line and fill style,
 * to LineChart through ILineDataSet.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode { HORIZONTAL_BEZIER }

    private final List<Entry> entries = new ArrayList<>();
    private String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private DashPathEffect dashPathEffect;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> entries, String label) {
        // The list is copied, while the library keeps the caller's list, so later changes to that
        // list don't reach this set.
        if (entries != null) {
            this.entries.addAll(entries);
        }
        this.label = label;
    }

    public void setMode(Mode mode) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** Dash and gap lengths in pixels. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public boolean addEntry(Entry entry) {
        return entries.add(entry);
    }

    @Override
    public boolean removeFirst() {
        return !entries.isEmpty() && entries.remove(0) != null;
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }
}
