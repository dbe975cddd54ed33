package jd;

import android.app.Activity;

/** Stand-in for the billing client, which no registry serves: the checkout of an activity. */
public class a_2 {
    public a_2(Activity activity, e_2 billing) { }

    public void b() { }

    public Object a() { return new c_2(); }
}
