/*
 * Drives the main layout's traffic chart: a solid download line and a dashed upload line, each
 * filled with a fading drawable. The constructor resolves colors, sets up the chart, attaches both
 * data sets and prefills them with 30 zero samples. Each appendSample call adds one point per
 * line, updates the legend labels with the formatted rates and scrolls so the newest points stay
 * in a 30-unit window. Rates are shown in powers of 1000 by formatBytesPerSecond, which the axis
 * formatter reaches through the static formatRate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.color.MaterialColors;
import com.evvivan.wifisignalstrengthmeter.R;

import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayChartController {
    private Context context;
    private ActivityMainBinding binding;
    /**
     * Axis labels and legend text both use this theme color.
     */
    private final int surfaceVariantColor;
    /**
     * Both line colors are read from resources once, at construction.
     */
    private final int downloadColor;
    private final int uploadColor;

    public OverlayChartController(Context context, ActivityMainBinding binding) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.context = context;
        this.binding = binding;
        // Black is used when the theme lacks the attribute.
        this.surfaceVariantColor = MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, Color.BLACK);
        this.downloadColor = this.context.getColor(R.color.colorDownload);
        this.uploadColor = this.context.getColor(R.color.colorUpload);
        // setupChart must run after the colors are assigned, because the data sets, axis and
        // legend read them.
        setupChart();
    }

    /**
     * Static bridge that lets the inner RateAxisFormatter call the private formatter.
     */
    public static final String formatRate(OverlayChartController controller, double rate) {
        return controller.formatBytesPerSecond(rate);
    }

    /**
     * type 1 gives the download style; any other value gives the dashed upload style. Circles and
     * value labels are turned off, so only the line and its fill show.
     */
    private final LineDataSet createDataSet(int type) {
        LineDataSet de = new LineDataSet(null, "");
        de.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        de.setCubicIntensity(0.0f);
        de.setDrawFilled(true);
        de.setDrawCircles(false);
        de.setLineWidth(1.6f);
        de.setCircleRadius(0.4f);
        de.setFillAlpha(100);
        de.setDrawValues(false);

        if (type == 1) {
            de.setColor(this.downloadColor);
            de.setFillDrawable(ContextCompat.getDrawable(this.context, R.drawable.fade_traffic_chart_down_bg));
        } else {
            de.enableDashedLine(10.0f, 5.0f, 0.0f);
            de.setColor(this.uploadColor);
            de.setFillDrawable(ContextCompat.getDrawable(this.context, R.drawable.fade_traffic_chart_up_bg));
        }

        return de;
    }

    private final String formatBytesPerSecond(double bytesPerSecond) {
        String str;
        // Zero and negative rates return the fixed text at once, without the unit lookup.
        if (bytesPerSecond <= 0.0) {
            str = "0.0 Bps";
        } else {
            String[] strArr = new String[5];
            strArr[0] = "B/s";
            strArr[1] = "KB/s";
            strArr[2] = "MB/s";
            strArr[3] = "GB/s";
            strArr[4] = "TB/s";

            // The unit index is log10(rate) / 3, truncated, which picks a power of 1000. For
            // 1500000, log10 is about 6.18, the index is 2, and the result is "1.5 MB/s". Rates
            // between 0 and 1 have a negative log that truncates toward zero, so they stay in B/s.
            double log10 = Math.log10(bytesPerSecond);
            double log10For1000 = Math.log10(1000.0);
            int digitGroups = (int) (log10 / log10For1000);

            StringBuilder sb = new StringBuilder();
            // The pattern keeps at most one decimal and groups thousands. For example, 1234
            // becomes 1.234 KB and prints as "1.2 KB/s".
            String df = new DecimalFormat("#,##0.#").format(bytesPerSecond / Math.pow(1000.0, digitGroups));
            sb.append(df).append(" ").append(strArr[digitGroups]);
            str = sb.toString();
        }

        return str;
    }

    private final void setupChart() {
        // The period label fills its format string with "60s".
        String secondLabel = this.context.getString(R.string.txt_ui_traffic_chart_second, "60s");
        this.binding.trafficChart.periodLabel.setText(secondLabel);

        LineChart chart = this.binding.trafficChart.chart;
        // Touch, drag, scaling and pinch zoom are all turned off, so the user cannot move the
        // view; it follows appendSample instead.
        chart.setTouchEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisRight().setEnabled(false);
        chart.setLogEnabled(false);
        chart.setDescription(null);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawBorders(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // Auto-scaling lets the left axis follow the visible values, while its minimum stays
        // pinned at 0.
        chart.setAutoScaleMinMaxEnabled(true);

        chart.getAxisLeft().setSpaceTop(0.0f);
        chart.getAxisLeft().setSpaceBottom(0.0f);
        chart.getAxisLeft().setAxisMinimum(0.0f);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setTextColor(this.surfaceVariantColor);
        chart.getAxisLeft().setValueFormatter(new RateAxisFormatter());

        chart.getAxisRight().setAxisMinimum(0.0f);
        chart.getAxisRight().setSpaceBottom(0.0f);
        chart.getAxisRight().setSpaceTop(0.0f);

        LineData trafficData = new LineData();
        // Order matters: index 0 is download and index 1 is upload, and appendSample depends on
        // that.
        trafficData.addDataSet(createDataSet(1));
        trafficData.addDataSet(createDataSet(2));
        chart.setData(trafficData);

        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12.0f);
        legend.setTextColor(this.surfaceVariantColor);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setDrawInside(false);

        // The prefill runs last because appendSample reads the data already attached to the chart.
        prefillEmptyData();
    }

    private final void prefillEmptyData() {
        // Thirty zero samples (i from 1 to 30) fill the window so the chart starts full. They also
        // set both legend labels to show a zero rate.
        for (int i = 1; i < 31; i++) {
            appendSample(0.0d, 0.0d);
        }
    }

    public final void appendSample(double downloadBytesPerSecond, double uploadBytesPerSecond) {
        // The labels use the raw rates, so values under the threshold below still appear in the
        // legend even though they are plotted as 0.
        String downText = this.context.getString(R.string.txt_down) + ": " + formatBytesPerSecond(downloadBytesPerSecond);
        String upText = this.context.getString(R.string.txt_up) + ": " + formatBytesPerSecond(uploadBytesPerSecond);

        LineData data = this.binding.trafficChart.chart.getData();
        // With no data attached, nothing is plotted and the labels are not updated.
        if (data != null) {
            ILineDataSet set0 = data.getDataSetByIndex(0);
            // Missing sets are rebuilt in the matching style, which keeps download at index 0 and
            // upload at index 1.
            if (set0 == null) {
                set0 = createDataSet(1);
                data.addDataSet(set0);
            }
            ILineDataSet set1 = data.getDataSetByIndex(1);
            if (set1 == null) {
                set1 = createDataSet(2);
                data.addDataSet(set1);
            }

            // Rates below this threshold are drawn as zero.
            double threshold = 8000;
            double downRate = downloadBytesPerSecond < threshold ? 0.0 : downloadBytesPerSecond;
            double upRate = uploadBytesPerSecond < threshold ? 0.0 : uploadBytesPerSecond;
            // The x value is the set's current entry count, so points are numbered 0, 1, 2 and so
            // on in arrival order. After the 30 prefilled zeros, the first real sample lands at x
            // = 30.
            data.addEntry(new Entry(set0.getEntryCount(), (float) downRate), 0);
            data.addEntry(new Entry(set1.getEntryCount(), (float) upRate), 1);
            data.setDrawValues(false);

            LineChart lineChart = this.binding.trafficChart.chart;
            data.getDataSets().get(0).setLabel(downText);
            data.getDataSets().get(1).setLabel(upText);
            // The chart is told the data changed before the window is limited to 30 x units and
            // moved to the end, and only then is it redrawn.
            lineChart.notifyDataSetChanged();
            lineChart.setVisibleXRangeMaximum(30.0f);
            lineChart.moveViewToX(data.getEntryCount());
            lineChart.invalidate();
        }
    }

    /**
     * Axis label formatter that prints each left-axis value with the same rate formatting as the
     * legend, such as "1.5 MB/s".
     */
    public final class RateAxisFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            return OverlayChartController.formatRate(OverlayChartController.this, value);
        }
    }
}
