/*
 * Binds the main screen's notification bar from its FrameLayout root, finding its close button and
 * content container under it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvivan.wifisignalstrengthmeter.R;

/** View binding of layout/layout_notification_bar.xml (included in activity_main). */
public final class LayoutNotificationBarBinding {
  private final FrameLayout rootView;
  public final Button btnClose;
  public final LinearLayout container;

  private LayoutNotificationBarBinding(FrameLayout rootView) {
    this.rootView = rootView;
    btnClose = rootView.findViewById(R.id.btnClose);
    container = rootView.findViewById(R.id.container);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutNotificationBarBinding bind(View rootView) {
    // The only entry point. A root that is not a FrameLayout throws ClassCastException; a null one
    // throws NullPointerException in the constructor.
    return new LayoutNotificationBarBinding((FrameLayout) rootView);
  }
}
