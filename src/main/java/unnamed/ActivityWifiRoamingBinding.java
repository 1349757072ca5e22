/*
 * Holds the roaming screen's views, each found once by id under the given root, with the included
 * signal meter wrapped in its own binding. The root is kept as a plain View, so bind accepts any
 * root type. inflate builds the tree from activity_wifi_roaming and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import com.evvivan.wifisignalstrengthmeter.R;

/**
 * View binding of activity_wifi_roaming.xml.
 */
public final class ActivityWifiRoamingBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final LayoutSignalMeterBinding signalMeter;
    public final TextView txtSsid;
    public final TextView txtIpAddress;
    public final TextView txtRssi;
    public final TextView txtLinkSpeed;
    public final RecyclerView recyclerView;
    public final View emptyStateView;
    public final LottieAnimationView emptyStateAnimation;
    public final FrameLayout adContainer;
    public final View adPlaceholder;

    /**
     * Each field is resolved once here. An absent id leaves its field null, and a view of a
     * mismatched type throws ClassCastException.
     */
    private ActivityWifiRoamingBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // The include needs id signalMeter; without it, the nested bind gets null and throws
        // NullPointerException.
        this.signalMeter = LayoutSignalMeterBinding.bind(rootView.findViewById(R.id.signalMeter));
        this.txtSsid = rootView.findViewById(R.id.txtSsid);
        this.txtIpAddress = rootView.findViewById(R.id.txtIpAddress);
        this.txtRssi = rootView.findViewById(R.id.txtRssi);
        this.txtLinkSpeed = rootView.findViewById(R.id.txtLinkSpeed);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyStateView = rootView.findViewById(R.id.emptyStateView);
        this.emptyStateAnimation = rootView.findViewById(R.id.emptyStateAnimation);
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.adPlaceholder = rootView.findViewById(R.id.adPlaceholder);
    }

    /**
     * Returns the same view that was passed to bind, uncast.
     */
    public View getRoot() {
        return rootView;
    }

    public static ActivityWifiRoamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWifiRoamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a given parent only supplies layout params. attachToParent true
        // then adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wifi_roaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWifiRoamingBinding bind(View rootView) {
        return new ActivityWifiRoamingBinding(rootView);
    }
}
