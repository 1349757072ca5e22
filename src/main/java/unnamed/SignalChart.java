package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.evvivan.wifisignalstrengthmeter.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.color.MaterialColors;

/**
 * Plots the meter's signal level (0..99) of each tick into the main screen's signal chart. Only the
 * last 30 readings are kept, and the view always shows them all; the legend gives the newest level.
 */
public final class SignalChart {
    private static final int WINDOW = 30;
    private final Context context;
    private final LineChart chart;
    /**
     * The chart keeps this one data set for its whole life; clear() empties it in place, so the
     * LineData still holds it.
     */
    private final LineDataSet dataSet = new LineDataSet(null, "");
    // The x of the next reading; it keeps counting across clear() so the window only moves forward.
    private int nextX;

    public SignalChart(Context context, ActivityMainBinding binding) {
        this.context = context;
        this.chart = binding.signalChart;
        int textColor = MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, Color.BLACK);
        dataSet.setColor(MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLUE));
        dataSet.setLineWidth(1.6f);
        dataSet.setDrawFilled(true);
        LineData data = new LineData();
        data.addDataSet(dataSet);
        chart.setData(data);
        chart.getXAxis().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // The axis is fixed at 0..100, so the line does not rescale as levels (0..99) change.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(100f);
        chart.getAxisLeft().setTextColor(textColor);
        chart.getLegend().setTextColor(textColor);
        // This matches WINDOW, so the kept readings always fit the view.
        chart.setVisibleXRangeMaximum(WINDOW);
        clear();
    }

    public void addValue(int level) {
        dataSet.addEntry(new Entry(nextX++, level));
        // When the 31st reading is added, the oldest entry goes: adding x=30 drops x=0.
        if (dataSet.getEntryCount() > WINDOW) {
            dataSet.removeFirst();
        }
        dataSet.setLabel(context.getString(R.string.txt_signal_level, level));
        // After the data set is edited, the chart must be told; otherwise it keeps its old bounds.
        chart.notifyDataSetChanged();
        // Scrolls so the newest reading stays in view.
        chart.moveViewToX(nextX);
    }

    public void clear() {
        dataSet.clear();
        dataSet.setLabel(context.getString(R.string.txt_signal_level, 0));
        chart.notifyDataSetChanged();
    }
}
