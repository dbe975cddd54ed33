package v5;

import org.json.JSONObject;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a response entry (a: key, b:
 * payload) (a plain holder for app/transform).
 */
public class xe1 {
    public String a;
    public JSONObject b;

    public xe1(String key, JSONObject payload) {
        a = key;
        b = payload;
    }
}
