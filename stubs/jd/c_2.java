package jd;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the billing client, which no registry serves: the inventory: a request answers on
 * the main looper, nothing bought.
 */
public class c_2 {
    public void b(v_2.d_2 request, v_2.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new v_2.c_2()));
    }
}
