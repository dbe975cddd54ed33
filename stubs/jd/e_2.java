package jd;

import android.content.Context;

/**
 * Stand-in for the billing client, which no registry serves: the billing client, built with the
 * app's public key, which grants nothing.
 */
public class e_2 {
    public e_2(Context context, h configuration) { }

    public interface h {
        String c();
    }
}
