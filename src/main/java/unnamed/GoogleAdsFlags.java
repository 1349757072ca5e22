package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleAdsFlags {
    /**
     * Opens the "google_ads_flags" file private to the app.
     */
    public static final SharedPreferences getFlagsPreferences(Context context) {
        return context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }
}
