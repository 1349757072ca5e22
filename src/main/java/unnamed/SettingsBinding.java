/*
 * Holds typed references to every required view of the activity_settings layout, found by id under
 * a root CoordinatorLayout. bind looks up each view in a fixed order and stops at the first one
 * that is missing, throwing a NullPointerException that names that view's resource; otherwise it
 * hands all references to the private constructor. The inflate methods inflate the layout and then
 * call bind, so every view reference is non-null on any instance they return. The inc_share_layout
 * child is wrapped in its own IncShareLayoutBinding instead of being kept as a raw view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.evvivan.wifisignalstrengthmeter.R;

/** Provides a direct reference to each of the views within a layout. */
public final class SettingsBinding {

  /**
   * Private and exposed only through getRootView; it is the same view passed to bind, cast to
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;
  /**
   * Found under the appbar id, which is the first lookup bind performs.
   */
  public final AppBarLayout appBar;
  /**
   * Bound from barrier_1, the second lookup.
   */
  public final Barrier barrier1;
  /**
   * The seven buttons are looked up in this field order, from btn_contributor to btn_terms.
   */
  public final Button btnContributor;
  public final Button btnFeedback;
  public final Button btnOpenSource;
  public final Button btnPrivacy;
  public final Button btnPrivacySettings;
  public final Button btnRateUs;
  public final Button btnTerms;
  /**
   * Bound from cb_2_4, cb_5 and cb_8; all three are non-null once bind succeeds.
   */
  public final CheckBox cb2_4;
  public final CheckBox cb5;
  public final CheckBox cb8;
  /**
   * The three dividers keep the plain View type, so bind applies no cast to them; their ids are
   * divider, divider_1 and divider2.
   */
  public final View divider;
  public final View divider1;
  public final View divider2;
  /**
   * A nested binding, not a View: bind passes the inc_share_layout view to
   * IncShareLayoutBinding.bind.
   */
  public final IncShareLayoutBinding inc;
  /**
   * Bound from the linearLayoutCompat id, while themeLayout comes from theme_layout.
   */
  public final LinearLayoutCompat linearLayout;
  public final LinearLayoutCompat themeLayout;
  /**
   * Looked up after themeLayout and before the text views.
   */
  public final MaterialToolbar toolbar;
  /**
   * Text views from tv_2_4 to tv_version match their ids by name.
   */
  public final TextView tv2_4;
  public final TextView tv5;
  public final TextView tv7;
  public final TextView tv8;
  public final TextView tvDevice;
  public final TextView tvTheme;
  public final TextView tvThemeDes;
  public final TextView tvVersion;
  /**
   * The only text view whose id differs from its field name: it comes from
   * tv_wifi_standard_supported.
   */
  public final TextView tvWifiStandard;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument is checked
   * here.
   */
  private SettingsBinding(
      CoordinatorLayout rootView,
      AppBarLayout appBar,
      Barrier barrier1,
      Button btnContributor,
      Button btnFeedback,
      Button btnOpenSource,
      Button btnPrivacy,
      Button btnPrivacySettings,
      Button btnRateUs,
      Button btnTerms,
      CheckBox cb2_4,
      CheckBox cb5,
      CheckBox cb8,
      View divider,
      View divider1,
      View divider2,
      IncShareLayoutBinding inc,
      LinearLayoutCompat linearLayout,
      LinearLayoutCompat themeLayout,
      MaterialToolbar toolbar,
      TextView tv2_4,
      TextView tv5,
      TextView tv7,
      TextView tv8,
      TextView tvDevice,
      TextView tvTheme,
      TextView tvThemeDes,
      TextView tvVersion,
      TextView tvWifiStandard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrier1 = barrier1;
    this.btnContributor = btnContributor;
    this.btnFeedback = btnFeedback;
    this.btnOpenSource = btnOpenSource;
    this.btnPrivacy = btnPrivacy;
    this.btnPrivacySettings = btnPrivacySettings;
    this.btnRateUs = btnRateUs;
    this.btnTerms = btnTerms;
    this.cb2_4 = cb2_4;
    this.cb5 = cb5;
    this.cb8 = cb8;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.inc = inc;
    this.linearLayout = linearLayout;
    this.themeLayout = themeLayout;
    this.toolbar = toolbar;
    this.tv2_4 = tv2_4;
    this.tv5 = tv5;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvDevice = tvDevice;
    this.tvTheme = tvTheme;
    this.tvThemeDes = tvThemeDes;
    this.tvVersion = tvVersion;
    this.tvWifiStandard = tvWifiStandard;
  }

  /**
   * Each lookup assigns id before searching, and each success opens one more nested block. The
   * single return sits at the innermost level, so any null falls out of all blocks to the throw,
   * with id still naming the failed view.
   */
  public static SettingsBinding bind(View rootView) {
    // id starts at appbar so that a missing app bar is reported under that name.
    int id = R.id.appbar;
    AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(rootView, R.id.appbar);
    if (appBar != null) {
     id = R.id.barrier_1;
     Barrier barrier1 = (Barrier) ViewFinder.findChildViewById(rootView, R.id.barrier_1);
     if (barrier1 != null) {
      id = R.id.btn_contributor;
      Button btnContributor = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_contributor);
      if (btnContributor != null) {
       // For example, if btn_feedback is absent, id was set to R.id.btn_feedback just before the
       // failed lookup, and the thrown message names that resource.
       id = R.id.btn_feedback;
       Button btnFeedback = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_feedback);
       if (btnFeedback != null) {
        id = R.id.btn_open_source;
        Button btnOpenSource = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_open_source);
        if (btnOpenSource != null) {
         id = R.id.btn_privacy;
         Button btnPrivacy = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_privacy);
         if (btnPrivacy != null) {
          id = R.id.btn_privacy_settings;
          Button btnPrivacySettings =
              (Button) ViewFinder.findChildViewById(rootView, R.id.btn_privacy_settings);
          if (btnPrivacySettings != null) {
           id = R.id.btn_rate_us;
           Button btnRateUs = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_rate_us);
           if (btnRateUs != null) {
            id = R.id.btn_terms;
            Button btnTerms = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_terms);
            if (btnTerms != null) {
             id = R.id.cb_2_4;
             CheckBox cb2_4 = (CheckBox) ViewFinder.findChildViewById(rootView, R.id.cb_2_4);
             if (cb2_4 != null) {
              id = R.id.cb_5;
              CheckBox cb5 = (CheckBox) ViewFinder.findChildViewById(rootView, R.id.cb_5);
              if (cb5 != null) {
               id = R.id.cb_8;
               CheckBox cb8 = (CheckBox) ViewFinder.findChildViewById(rootView, R.id.cb_8);
               if (cb8 != null) {
                id = R.id.divider;
                // No cast is needed because the field type is plain View.
                View divider = ViewFinder.findChildViewById(rootView, R.id.divider);
                if (divider != null) {
                 id = R.id.divider_1;
                 View divider1 = ViewFinder.findChildViewById(rootView, R.id.divider_1);
                 if (divider1 != null) {
                  id = R.id.divider2;
                  View divider2 = ViewFinder.findChildViewById(rootView, R.id.divider2);
                  if (divider2 != null) {
                   id = R.id.inc_share_layout;
                   // The include root is checked for null like any other view before it is bound;
                   // a failure inside it comes from IncShareLayoutBinding.bind, not from this
                   // method's throw.
                   View incShareLayout = ViewFinder.findChildViewById(rootView, R.id.inc_share_layout);
                   if (incShareLayout != null) {
                    IncShareLayoutBinding inc = IncShareLayoutBinding.bind(incShareLayout);
                    id = R.id.linearLayoutCompat;
                    LinearLayoutCompat linearLayout =
                        (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, R.id.linearLayoutCompat);
                    if (linearLayout != null) {
                     id = R.id.theme_layout;
                     LinearLayoutCompat themeLayout =
                         (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, R.id.theme_layout);
                     if (themeLayout != null) {
                      id = R.id.toolbar;
                      MaterialToolbar toolbar =
                          (MaterialToolbar) ViewFinder.findChildViewById(rootView, R.id.toolbar);
                      if (toolbar != null) {
                       id = R.id.tv_2_4;
                       TextView tv2_4 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_2_4);
                       if (tv2_4 != null) {
                        id = R.id.tv_5;
                        TextView tv5 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_5);
                        if (tv5 != null) {
                         id = R.id.tv_7;
                         TextView tv7 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_7);
                         if (tv7 != null) {
                          id = R.id.tv_8;
                          TextView tv8 = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_8);
                          if (tv8 != null) {
                           id = R.id.tv_device;
                           TextView tvDevice =
                               (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_device);
                           if (tvDevice != null) {
                            id = R.id.tv_theme;
                            TextView tvTheme =
                                (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_theme);
                            if (tvTheme != null) {
                             id = R.id.tv_theme_des;
                             TextView tvThemeDes =
                                 (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_theme_des);
                             if (tvThemeDes != null) {
                              id = R.id.tv_version;
                              TextView tvVersion =
                                  (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_version);
                              if (tvVersion != null) {
                               id = R.id.tv_wifi_standard_supported;
                               TextView tvWifiStandard =
                                   (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_wifi_standard_supported);
                               if (tvWifiStandard != null) {
                                // Reached only when all 28 lookups have succeeded; the cast throws
                                // ClassCastException if the root is not a CoordinatorLayout.
                                return new SettingsBinding(
                                    (CoordinatorLayout) rootView,
                                    appBar,
                                    barrier1,
                                    btnContributor,
                                    btnFeedback,
                                    btnOpenSource,
                                    btnPrivacy,
                                    btnPrivacySettings,
                                    btnRateUs,
                                    btnTerms,
                                    cb2_4,
                                    cb5,
                                    cb8,
                                    divider,
                                    divider1,
                                    divider2,
                                    inc,
                                    linearLayout,
                                    themeLayout,
                                    toolbar,
                                    tv2_4,
                                    tv5,
                                    tv7,
                                    tv8,
                                    tvDevice,
                                    tvTheme,
                                    tvThemeDes,
                                    tvVersion,
                                    tvWifiStandard);
                               }
                              }
                             }
                            }
                           }
                          }
                         }
                        }
                       }
                      }
                     }
                    }
                   }
                  }
                 }
                }
               }
              }
             }
            }
           }
          }
         }
        }
       }
      }
     }
    }

    // getResourceName turns the integer id into its package:type/name form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the explicit addView
    // below; a non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return SettingsBinding.bind(root);
  }

  /**
   * Returns the root view that was given to bind.
   */
  public CoordinatorLayout getRootView() {
    return rootView;
  }
}
