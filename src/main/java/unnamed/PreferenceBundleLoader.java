/*
 * Turns a JSON array of mapping entries into a Bundle by reading each named shared preference and
 * copying it under a bundle key when its type matches. loadPreferenceBundle registers a change
 * listener on the default preferences and then parses, while parsePreferenceBundle only parses.
 * Empty or unparsable input yields Bundle.EMPTY.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads shared preference values named in a JSON mapping into a {@link Bundle}.
 */
public abstract class PreferenceBundleLoader {
    /**
     * The second argument is the JSON array text itself; when it is empty, no listener is
     * registered.
     */
    public static Bundle loadPreferenceBundle(Context context, String preferenceUuid, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (TextUtils.isEmpty(preferenceUuid)) return Bundle.EMPTY;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Registration happens before parsing, so the listener stays registered even when the JSON
        // is invalid.
        sp.registerOnSharedPreferenceChangeListener(listener);
        return parsePreferenceBundle(context, preferenceUuid);
    }

    public static Bundle parsePreferenceBundle(Context context, String preferenceBundle) {
        JSONArray json = null;
        if (!TextUtils.isEmpty(preferenceBundle)) {
            try {
                json = new JSONArray(preferenceBundle);
            } catch (JSONException e) {
                ErrorLogger.error("JSON parsing error", e);
            }
        }
        // Empty input and a parse error, which is logged, both return the shared Bundle.EMPTY
        // rather than a new Bundle.
        if (json == null) return Bundle.EMPTY;

        Bundle out = new Bundle();

        JSONObject item;
        for (int i = 0; i < json.length(); i++) {
            item = json.optJSONObject(i);
            String bkey = item.optString("bk");
            String skey = item.optString("sk");
            int type = item.optInt("type", -1);
            // JSON types 0 (string), 1 (number) and 2 (boolean) become 1..3; 0 means unsupported.
            if (type == 0) type = 1;
            else if (type == 1) type = 2;
            else if (type == 2) type = 3;
            else type = 0;

            // Entries missing bk or sk, or with an unknown type, are skipped silently.
            if (TextUtils.isEmpty(bkey) || TextUtils.isEmpty(skey) || type == 0) continue;

            // "file/key" reads from a named preferences file, "key" from the default one.
            List<String> keypair = StringSplitter.on(CharFilter.is('/')).splitToList(skey);
            Object value = null;
            // Paths that split into more than two parts, such as a/b/c, are skipped.
            if (keypair.size() > 2 || keypair.isEmpty()) continue;
            if (keypair.size() == 1) value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(keypair.get(0));
            else value = context.getSharedPreferences(keypair.get(0), 0).getAll().get(keypair.get(1));

            if (value == null) continue;
            // Decrementing maps 1..3 to cases 0..2. For example, {bk: x, sk: prefs/night, type: 2}
            // becomes 3, reads night from file prefs, lands in default, and is stored only if the
            // value is a Boolean.
            switch (--type) {
                case 0:
                    if (value instanceof String) out.putString(bkey, (String) value);
                    break;
                // Only Integer, Long and Float values are copied; a value of any other class is
                // dropped.
                case 1:
                    if (value instanceof Integer) out.putInt(bkey, (int) value);
                    else if (value instanceof Long) out.putLong(bkey, (long) value);
                    else if (value instanceof Float) out.putFloat(bkey, (float) value);
                    break;
                default:
                    if (value instanceof Boolean) out.putBoolean(bkey, (boolean) value);
            }
        }
        return out;
    }
}
