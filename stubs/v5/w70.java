package v5;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the log. */
public class w70 {
    public static void b(String message) { Log.d("Ads", message); }
    public static void e(String message, Throwable e) { Log.e("Ads", message, e); }
    public static void h(String message, Throwable e) { Log.w("Ads", message, e); }
}
