/*
 * Shows a splash screen and tries to load and show an interstitial ad before opening MainActivity.
 * The layout background is a drawable resource id read from default shared preferences, and the
 * welcome text animates in. There are three ways onward: a loaded ad is shown and closing it opens
 * MainActivity; a failed load opens MainActivity after 1200 ms; or, if no ad has loaded after 4500
 * ms, a fallback timer opens it. Every way onward except closing the ad checks canNavigate first.
 * While the activity is paused or finishing, those paths finish it instead of starting
 * MainActivity. isPaused is set in onPause and cleared in onResume.
 */
package com.evvivan.wifisignalstrengthmeter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Prefs;

public final class SplashScreen extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "javaClass";
    private HashMap<Integer, View> viewCache;
    private boolean isPaused;

    /**
     * The ad callbacks and timers use this to decide between opening MainActivity and just
     * finishing; it is true only while the activity is neither finishing nor paused.
     */
    public static final boolean canNavigate(SplashScreen splashScreen) {
        return splashScreen.isStillActive();
    }

    private final boolean isStillActive() {
        return !isFinishing() && !isPaused;
    }

    /**
     * Finishing right after the start keeps the splash out of the back stack, so pressing back in
     * MainActivity does not return here.
     */
    private final void openMainActivity() {
        try {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * The cache is created on first use and each id is looked up once; a null result is stored
     * too, so a missing id is looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public InterstitialAd interstitialAd;

    /**
     * Throws if read before onCreate assigns the field.
     */
    public final InterstitialAd getInterstitialAd() {
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
        }

        return ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Animation animInfo;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, this.getString(R.string.ads_app_id));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored int is used as a drawable resource id for the layout background; Prefs
        // supplies both the key and the value used when nothing is stored.
        int value = pref.getInt(Prefs.INSTANCE.getKey(), Prefs.INSTANCE.getDefaultValue());

        try {
            findCachedViewById(R.id.splashScreenLayout).setBackgroundResource(value);
        } catch (Exception e) {
        }

        animInfo = AnimationUtils.loadAnimation(this, R.anim.anime_bottom_to_top);
        TextView welcomeText = (TextView) findCachedViewById(R.id.txtWelcome);
        Intrinsics.checkNotNullExpressionValue(welcomeText, "txtWelcome");
        welcomeText.setAnimation(animInfo);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.ads_interstitial));
        final AdRequest adRequest = (new AdRequest.Builder()).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice(this.getString(R.string.test_device_1)).addTestDevice(this.getString(R.string.test_device_2)).addTestDevice(this.getString(R.string.test_device_3)).addTestDevice(this.getString(R.string.test_device_4)).addTestDevice(this.getString(R.string.test_device_5)).build();
        // loadAd returns at once, and the listener callbacks come later, after the timer below has
        // been posted.
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Waits 1200 ms after a failed load so the splash stays visible briefly before
                // leaving.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {

                        if (SplashScreen.canNavigate(SplashScreen.this)) {
                            SplashScreen.this.openMainActivity();
                        } else {
                            SplashScreen.this.finish();
                        }
                    }
                }, 1200L);
            }

            @Override
            public void onAdClosed() {
                // Once an ad has loaded, this is the only way onward, because the 4500 ms timer
                // returns early when isLoaded is true.
                SplashScreen.this.openMainActivity();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // If the user left the splash while the ad loaded, it finishes without showing the
                // ad.
                if (SplashScreen.canNavigate(SplashScreen.this)) {
                    SplashScreen.this.getInterstitialAd().show();
                    TextView welcome = (TextView) SplashScreen.this.findCachedViewById(R.id.txtWelcome);
                    Intrinsics.checkNotNullExpressionValue(welcome, "txtWelcome");
                    // The welcome text and spinner are hidden so they do not reappear when the ad
                    // closes and before MainActivity starts.
                    welcome.setVisibility(View.GONE);
                    ProgressBar loading = (ProgressBar) SplashScreen.this.findCachedViewById(R.id.loading);
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    loading.setVisibility(View.GONE);
                } else {
                    SplashScreen.this.finish();
                }
            }
        });

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {

                // For example, if the ad is still loading at 4500 ms, this opens MainActivity; a
                // later onAdLoaded then sees isFinishing and calls finish.
                if(SplashScreen.this.getInterstitialAd().isLoaded()) {
                    return;
                } else if (SplashScreen.canNavigate(SplashScreen.this)) {
                    SplashScreen.this.openMainActivity();
                } else {
                    SplashScreen.this.finish();
                }

            }
        }, 4500L);
    }

    @Override
    public void onPause() {
        // While set, the pending callbacks finish the activity instead of starting MainActivity.
        isPaused = true;
        Log.d(TAG, "isPaused = " + isPaused);
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
