/*
 * Binds the traffic-chart section of the main screen from its LinearLayout root, finding the
 * period label and chart beneath it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;
import com.github.mikephil.charting.charts.LineChart;

/** View binding of layout/layout_traffic_chart.xml (included in activity_main). */
public final class LayoutTrafficChartBinding {
  private final LinearLayout rootView;
  public final TextView periodLabel;
  public final LineChart chart;

  private LayoutTrafficChartBinding(LinearLayout rootView) {
    this.rootView = rootView;
    periodLabel = rootView.findViewById(R.id.periodLabel);
    chart = rootView.findViewById(R.id.chart);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTrafficChartBinding bind(View rootView) {
    // Only entry point; ActivityMainBinding calls it with the include root. A root of the wrong
    // type throws ClassCastException.
    return new LayoutTrafficChartBinding((LinearLayout) rootView);
  }
}
