/*
 * Wraps one inflated activity_main tree, whose root is a DrawerLayout, and resolves each widget of
 * the main screen once in the constructor so callers reach them as fields. inflate builds the tree
 * and hands it to bind, which casts the root and constructs the binding. The three included
 * sections get their own bindings, each built from its include root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvivan.wifisignalstrengthmeter.R;
import com.evvivan.wifisignalstrengthmeter.ui.speedview.MeterView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding {
  /**
   * Same object as drawerLayout; it is kept private and returned by getRoot().
   */
  private final DrawerLayout rootView;
  public final FrameLayout adContainer;
  public final TextView adPlaceholder;
  public final MaterialButton btnDetailMode;
  public final MaterialButton btnMenu;
  public final MaterialButton btnPermission;
  public final MaterialButton btnSim1;
  public final MaterialButton btnSim2;
  public final MaterialButton btnWifi;
  /**
   * Nested binding whose views are looked up only inside the included layout.
   */
  public final LayoutConnectionInfoBinding connectionInfo;
  public final DrawerLayout drawerLayout;
  public final NavigationView navView;
  public final LayoutNotificationBarBinding notificationBar;
  public final LineChart signalChart;
  public final MeterView signalMeter;
  public final MaterialButtonToggleGroup toggleGroup;
  public final LayoutTrafficChartBinding trafficChart;

  /**
   * Fields are filled by plain findViewById. An id absent from the layout leaves its field null,
   * and a view of another type throws ClassCastException at its assignment.
   */
  private ActivityMainBinding(DrawerLayout rootView) {
    this.rootView = rootView;
    adContainer = rootView.findViewById(R.id.adContainer);
    adPlaceholder = rootView.findViewById(R.id.adPlaceholder);
    btnDetailMode = rootView.findViewById(R.id.btnDetailMode);
    btnMenu = rootView.findViewById(R.id.btnMenu);
    btnPermission = rootView.findViewById(R.id.btnPermission);
    btnSim1 = rootView.findViewById(R.id.btnSim1);
    btnSim2 = rootView.findViewById(R.id.btnSim2);
    btnWifi = rootView.findViewById(R.id.btnWifi);
    // The include must carry id connectionInfo, and the same holds for notificationBar and
    // trafficChart below. Without it, bind receives null and the nested constructor throws
    // NullPointerException.
    connectionInfo = LayoutConnectionInfoBinding.bind(rootView.findViewById(R.id.connectionInfo));
    drawerLayout = rootView;
    navView = rootView.findViewById(R.id.navView);
    notificationBar = LayoutNotificationBarBinding.bind(rootView.findViewById(R.id.notificationBar));
    signalChart = rootView.findViewById(R.id.signalChart);
    signalMeter = rootView.findViewById(R.id.signalMeter);
    toggleGroup = rootView.findViewById(R.id.toggleGroup);
    trafficChart = LayoutTrafficChartBinding.bind(rootView.findViewById(R.id.trafficChart));
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so a given parent only supplies layout params; the view
    // is added by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A root that is not a DrawerLayout throws ClassCastException.
    return new ActivityMainBinding((DrawerLayout) rootView);
  }
}
