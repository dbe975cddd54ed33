package jd;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the billing client, which no registry serves: the inventory's request, callback,
 * products (c_2) and product (b_2).
 */
public class v_2 {
    public static class d_2 {
        public void a() { }
    }

    public interface a_2 {
        void a(c_2 products);
    }

    public static class c_2 {
        /** Skus marked bought; empty unless a test adds one. */
        public static final Set<String> bought = new HashSet<>();

        public b_2 f(String type) { return new b_2(); }
    }

    public static class b_2 {
        public boolean b(String sku) { return c_2.bought.contains(sku); }
    }
}
