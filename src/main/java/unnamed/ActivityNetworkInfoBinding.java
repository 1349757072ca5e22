/*
 * Binds the network-info screen. The constructor casts the root to LinearLayout, resolves the
 * top-level views and wraps each included card in its own binding. inflate only builds the tree
 * and defers to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.evvivan.wifisignalstrengthmeter.R;

/** Binding of activity_network_info: toolbar, Wi-Fi card, two SIM cards and the banner slot. */
public final class ActivityNetworkInfoBinding {

  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final View adPlaceholder;
  public final CardTelephonyBinding cardTele1;
  public final CardTelephonyBinding cardTele2;
  public final CardWifiBinding cardWifi;
  public final Toolbar toolbar;

  private ActivityNetworkInfoBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.adContainer = rootView.findViewById(R.id.ad_container);
    this.adPlaceholder = rootView.findViewById(R.id.ad_placeholder);
    // Both SIM cards reuse card_telephony, so the ids inside them are the same. Each
    // CardTelephonyBinding searches only under its own include root, card_tele1 or card_tele2,
    // which keeps the two apart.
    this.cardTele1 = CardTelephonyBinding.bind(rootView.findViewById(R.id.card_tele1));
    this.cardTele2 = CardTelephonyBinding.bind(rootView.findViewById(R.id.card_tele2));
    this.cardWifi = CardWifiBinding.bind(rootView.findViewById(R.id.card_wifi));
    this.toolbar = rootView.findViewById(R.id.toolbar);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNetworkInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNetworkInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; it is added below when asked, and attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNetworkInfoBinding bind(View rootView) {
    return new ActivityNetworkInfoBinding(rootView);
  }
}
