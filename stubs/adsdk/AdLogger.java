package adsdk;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the log. */
public class AdLogger {
    public static void error(String message, Throwable e) { Log.w("Ads", message, e); }
    public static void logError(String message, Throwable e) { Log.e("Ads", message, e); }
}
