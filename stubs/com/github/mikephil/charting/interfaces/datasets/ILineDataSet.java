// Stand-in for MPAndroidChart's ILineDataSet: what LineData and LineChart read from a line series.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    boolean addEntry(Entry entry);

    /** Drops the oldest entry, if any. */
    boolean removeFirst();

    void clear();

    String getLabel();

    void setLabel(String label);

    int getColor();

    float getLineWidth();

    /** Null for a solid line. */
    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    /** Null to fill with the line colour at the fill alpha. */
    Drawable getFillDrawable();

    int getFillAlpha();
}
