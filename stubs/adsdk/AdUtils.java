package adsdk;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: helpers. */
public class AdUtils {
    public static final ConfigKey adLoadConfigKey = new ConfigKey();

    public static void validateContext(Context context) { }
}
