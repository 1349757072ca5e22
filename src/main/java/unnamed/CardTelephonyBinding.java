/*
 * Wraps one SIM card's view tree, finding its labels and nested signal-level binding only beneath
 * the card root. Because lookups stay inside that root, the same layout can be bound twice on one
 * screen without the two copies mixing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;

/** Binding of card_telephony: one SIM slot's card. */
public final class CardTelephonyBinding {

  private final LinearLayout rootView;
  public final LayoutSignalLevelBinding signalLevel;
  public final TextView tvDataType;
  public final TextView tvRttSupported;
  public final TextView tvSignalDbm;
  public final TextView tvSignalUnit;
  public final TextView tvSimState;
  public final TextView tvSimTitle;

  private CardTelephonyBinding(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException; a null root throws
    // NullPointerException at the first lookup.
    this.rootView = (LinearLayout) rootView;
    // The card needs a view with id signal_level; otherwise the nested bind throws.
    this.signalLevel = LayoutSignalLevelBinding.bind(rootView.findViewById(R.id.signal_level));
    this.tvDataType = rootView.findViewById(R.id.tv_data_type);
    this.tvRttSupported = rootView.findViewById(R.id.tv_rtt_supported);
    this.tvSignalDbm = rootView.findViewById(R.id.tv_signal_dbm);
    this.tvSignalUnit = rootView.findViewById(R.id.tv_signal_unit);
    this.tvSimState = rootView.findViewById(R.id.tv_sim_state);
    this.tvSimTitle = rootView.findViewById(R.id.tv_sim_title);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardTelephonyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardTelephonyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when asked, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_telephony, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardTelephonyBinding bind(View rootView) {
    return new CardTelephonyBinding(rootView);
  }
}
