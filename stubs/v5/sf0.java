package v5;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: handler registry: r JSON
 * handlers, s string-map handlers, by key (a plain holder for app/transform).
 */
public class sf0 {
    public final Map<String, vf0> r = new HashMap<>();
    public final Map<String, uf0> s = new HashMap<>();
}
