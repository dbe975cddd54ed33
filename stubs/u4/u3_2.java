package u4;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the request mapper. */
public class u3_2 {
    public static final u3_2 a = new u3_2();

    public Object a(Context context, Object request) { return request; }
    public Object map(Context context, Object request) { return a(context, request); }
}
