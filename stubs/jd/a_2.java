package jd;

import android.app.Activity;

/** Stand-in for the billing client, which no registry serves: the checkout of an activity. */
public class a_2 {
    public a_2(Activity activity, e_2 billing) { }

    public void b() { }

    public Object a() { return new c_2(); }

    /**
     * A purchase flow for sku, asked for by a purchase screen with its listener: nothing is charged,
     * and the products answer on the main looper, so the sku is bought only if a test marked it.
     */
    public void c(String type, String sku, Object listener, v_2.a_2 answer) {
        new c_2().b(new v_2.d_2(), answer);
    }
}
