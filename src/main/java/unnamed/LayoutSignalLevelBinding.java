/*
 * Wraps a signal-level row. bind resolves the progress bar and percent text under the root and
 * passes them, with the cast root, to the constructor, which only stores them. inflate builds the
 * row from layout_signal_level and defers to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeter.R;

/** Binding of layout_signal_level: a percent bar and its text. */
public final class LayoutSignalLevelBinding {

  private final LinearLayout rootView;
  public final ProgressBar progressBar;
  public final TextView tvPercent;

  private LayoutSignalLevelBinding(LinearLayout rootView, ProgressBar progressBar, TextView tvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSignalLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSignalLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_signal_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSignalLevelBinding bind(View rootView) {
    // Arguments run left to right. The cast fails first for a root that is not a LinearLayout,
    // while a null root passes it and throws at the first findViewById.
    return new LayoutSignalLevelBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.tv_percent));
  }
}
