package v4;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an overlay tracker (a plain
 * holder for app/transform).
 */
public class w_2 {
    public String a;
    public Object b;
    public boolean e;

    public void a(String event) { }
    public void b(String event, Map<String, String> values) { }
}
