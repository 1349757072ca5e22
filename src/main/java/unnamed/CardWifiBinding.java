/*
 * Wraps the Wi-Fi card's tree. The constructor casts its root to LinearLayout and finds each
 * address, speed, frequency and standard label under it, plus a nested signal-level binding.
 * Lookups stay inside the card root, so an id it shares with the SIM card layout, such as
 * signal_level, resolves to this card's copy.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;

/** Binding of card_wifi: the Wi-Fi connection card. */
public final class CardWifiBinding {

  private final LinearLayout rootView;
  public final LinearLayout layoutMaxLinkSpeed;
  public final LayoutSignalLevelBinding signalLevel;
  public final TextView tvChannel;
  public final TextView tvDns;
  public final TextView tvFrequency;
  public final TextView tvGateway;
  public final TextView tvIpAddress;
  public final TextView tvLinkSpeed;
  public final TextView tvMaxLinkSpeed;
  public final TextView tvNetmask;
  public final TextView tvPublicIp;
  public final TextView tvRssi;
  public final TextView tvSsid;
  public final TextView tvWifiStandard;

  private CardWifiBinding(View rootView) {
    // Throws ClassCastException unless the root is a LinearLayout; a null root throws
    // NullPointerException on the first lookup.
    this.rootView = (LinearLayout) rootView;
    this.layoutMaxLinkSpeed = rootView.findViewById(R.id.layout_max_link_speed);
    // signal_level must exist in card_wifi; otherwise the nested bind receives null and throws.
    this.signalLevel = LayoutSignalLevelBinding.bind(rootView.findViewById(R.id.signal_level));
    // An id missing from card_wifi leaves its field null rather than failing.
    this.tvChannel = rootView.findViewById(R.id.tv_channel);
    this.tvDns = rootView.findViewById(R.id.tv_dns);
    this.tvFrequency = rootView.findViewById(R.id.tv_frequency);
    this.tvGateway = rootView.findViewById(R.id.tv_gateway);
    this.tvIpAddress = rootView.findViewById(R.id.tv_ip_address);
    this.tvLinkSpeed = rootView.findViewById(R.id.tv_link_speed);
    this.tvMaxLinkSpeed = rootView.findViewById(R.id.tv_max_link_speed);
    this.tvNetmask = rootView.findViewById(R.id.tv_netmask);
    this.tvPublicIp = rootView.findViewById(R.id.tv_public_ip);
    this.tvRssi = rootView.findViewById(R.id.tv_rssi);
    this.tvSsid = rootView.findViewById(R.id.tv_ssid);
    this.tvWifiStandard = rootView.findViewById(R.id.tv_wifi_standard);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardWifiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only provides layout params. attachToParent true adds
    // the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardWifiBinding bind(View rootView) {
    return new CardWifiBinding(rootView);
  }
}
