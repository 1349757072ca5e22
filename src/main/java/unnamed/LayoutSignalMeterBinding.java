/*
 * Finds a meter's progress bar and percent label once under the given root and exposes them as
 * fields. The root itself stays an uncast View, so any layout type is accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;

/**
 * View binding of layout_signal_meter.xml (the signal meter included by activity_wifi_roaming).
 */
public final class LayoutSignalMeterBinding {
    private final View rootView;
    public final ProgressBar progressSignal;
    public final TextView txtSignalPercent;

    /**
     * A null root throws NullPointerException at the first lookup; absent ids leave fields null.
     */
    private LayoutSignalMeterBinding(View rootView) {
        this.rootView = rootView;
        this.progressSignal = rootView.findViewById(R.id.progressSignal);
        this.txtSignalPercent = rootView.findViewById(R.id.txtSignalPercent);
    }

    public View getRoot() {
        return rootView;
    }

    public static LayoutSignalMeterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSignalMeterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only sets layout params; attachToParent true adds the view below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_signal_meter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSignalMeterBinding bind(View rootView) {
        return new LayoutSignalMeterBinding(rootView);
    }
}
