package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: sort mode "kus", theme "d_key", folder order "a_f_key", editor text
 * "u_f" "u_ts" "u_ls", overlays "u_wa" "u_da", and the launch count "k_count".
 */
public class PrefsManager {

    public SharedPreferences preferences;

    public PrefsManager(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
