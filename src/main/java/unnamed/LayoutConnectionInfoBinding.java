/*
 * Binds the connection-info section of the main screen and offers only bind, which
 * ActivityMainBinding calls with the include root it finds in activity_main. bind casts that root
 * to LinearLayout, and the constructor finds the header, icons, details button and address labels
 * under it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;

/** View binding of layout/layout_connection_info.xml (included in activity_main). */
public final class LayoutConnectionInfoBinding {
  private final LinearLayout rootView;
  public final Button btnDetails;
  public final LinearLayout headerView;
  public final ImageView imgNetworkIcon;
  public final ImageView imgSignalAnimation;
  public final TextView txtDeviceName;
  public final TextView txtDns1;
  public final TextView txtDns2;
  public final TextView txtGateway;
  public final TextView txtLocalIp;
  public final TextView txtPublicIp;
  public final TextView txtRouterName;
  public final TextView txtSsid;
  public final TextView txtWifiStandard;

  /**
   * Lookups run only under the section root, so these ids resolve to this section's views; absent
   * ids leave null fields.
   */
  private LayoutConnectionInfoBinding(LinearLayout rootView) {
    this.rootView = rootView;
    btnDetails = rootView.findViewById(R.id.btnDetails);
    headerView = rootView.findViewById(R.id.headerView);
    imgNetworkIcon = rootView.findViewById(R.id.imgNetworkIcon);
    imgSignalAnimation = rootView.findViewById(R.id.imgSignalAnimation);
    txtDeviceName = rootView.findViewById(R.id.txtDeviceName);
    txtDns1 = rootView.findViewById(R.id.txtDns1);
    txtDns2 = rootView.findViewById(R.id.txtDns2);
    txtGateway = rootView.findViewById(R.id.txtGateway);
    txtLocalIp = rootView.findViewById(R.id.txtLocalIp);
    txtPublicIp = rootView.findViewById(R.id.txtPublicIp);
    txtRouterName = rootView.findViewById(R.id.txtRouterName);
    txtSsid = rootView.findViewById(R.id.txtSsid);
    txtWifiStandard = rootView.findViewById(R.id.txtWifiStandard);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutConnectionInfoBinding bind(View rootView) {
    // A null root passes the cast and then throws NullPointerException at the first lookup;
    // another view type throws ClassCastException.
    return new LayoutConnectionInfoBinding((LinearLayout) rootView);
  }
}
