package h5;

import android.os.Parcel;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a request parcel (a plain
 * holder for app/transform).
 */
public class c_2 {
    public c_2(String a, String b) { }

    public void writeToParcel(Parcel parcel, int flags) { }
}
